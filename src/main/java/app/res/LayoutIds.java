/*
 * Collects public static, non-final ints, all but one copied from R.layout at class
 * initialization. layoutMain alone is a fixed literal, so it does not follow the generated ids as
 * the others do. Field names often differ from the layout they read, so search XML by the R.layout
 * name. Declaration order, including the fields after the constructor, has no effect, since no
 * initializer reads another field.
 */
package app.res;

import com.zenberel.delivery.client.R;

public abstract class LayoutIds {
    /**
     * A fixed number rather than an R reference, so it keeps its value even if the generated R ids
     * are renumbered.
     */
    public static int layoutMain = 2130968750;

    /**
     * Names here differ from their layouts: activityRegistration reads activity_registration and
     * topUpBalance reads activity_top_up_balance.
     */
    public static int activityRegistration = R.layout.activity_registration;
    public static int selectRegionActivity = R.layout.select_region_activity;
    public static int activityComposeOrder = R.layout.activity_compose_order;
    public static int activityOnBoarding = R.layout.activity_on_boarding;
    public static int activityOnboardingSurvey = R.layout.activity_onboarding_survey;
    public static int onboardingSurveyFlow = R.layout.onboarding_survey_flow;
    public static int activity_fragment_stack = R.layout.activity_fragment_stack;
    /**
     * Uses the fully qualified R class, which is the same class the import brings in, so the value
     * equals an unqualified R.layout.activity_splash.
     */
    public static int activity_splash = com.zenberel.delivery.client.R.layout.activity_splash;
    public static int about_activity = R.layout.about_activity;
    public static int fragmentContainerActivity = R.layout.fragment_container_activity;
    public static int activity_profile = R.layout.activity_profile;
    public static int activity_statistics = R.layout.activity_statistics;
    public static int activityContainer = R.layout.activity_container;
    public static int activity_notification_center = R.layout.activity_notification_center;
    public static int topUpBalance = R.layout.activity_top_up_balance;
    public static int frameMessage = R.layout.frame_message;

    /** A suggested order contents chip of the order form's contents block. */
    public static int suggestionItem = R.layout.suggestion_item;

    /** Row and card layouts of the shared view bindings (app.ui.binding). */
    public static int buttonCard = R.layout.button_card;
    /**
     * buttonOnlyLayout and iconTextRowLayout add a Layout suffix their layouts lack (button_only,
     * icon_text_row), while inputForm2 keeps the digit of input_form2.
     */
    public static int buttonOnlyLayout = R.layout.button_only;
    public static int cardItem = R.layout.card_item;
    public static int constraintSwitch = R.layout.constraint_switch;
    public static int constraintText = R.layout.constraint_text;
    public static int fourTextImage = R.layout.four_text_image;
    public static int formScroll = R.layout.form_scroll;
    public static int frameText = R.layout.frame_text;
    public static int twoText = R.layout.two_text;
    public static int iconCard = R.layout.icon_card;
    public static int iconLabel = R.layout.icon_label;
    public static int iconPairTitle = R.layout.icon_pair_title;
    public static int iconRow = R.layout.icon_row;
    public static int imageTextBarrier = R.layout.image_text_barrier;
    public static int inputForm2 = R.layout.input_form2;
    public static int iconTextRowLayout = R.layout.icon_text_row;
    public static int itemRow = R.layout.item_row;
    public static int layoutAvatarRow = R.layout.layout_avatar_row;
    public static int linearText = R.layout.linear_text;
    public static int listScreen = R.layout.list_screen;
    public static int profileCard = R.layout.profile_card;
    /**
     * requiredUpdateFragment, reportProblem and webView read layouts whose names end in _fragment,
     * although they are listed among the binding rows.
     */
    public static int requiredUpdateFragment = R.layout.required_update_fragment;
    public static int reportProblem = R.layout.report_problem_fragment;
    public static int simpleText = R.layout.simple_text;
    public static int textInput = R.layout.text_input;
    public static int singleText = R.layout.single_text;
    public static int threeTexts = R.layout.three_texts;
    public static int titledRow = R.layout.titled_row;
    public static int webView = R.layout.web_view_fragment;

    /**
     * frame_panel is listed apart from the binding group, and its field adds a layout prefix.
     */
    public static int layoutFramePanel = R.layout.frame_panel;

    /**
     * Static fields declared below the constructor are still set once, in textual order, at class
     * initialization, not when an instance is built.
     */
    public LayoutIds() {
    }

    /** A lone fragment container (the map wrapper's). */
    public static int fragmentContainerLayout = R.layout.fragment_container;

    /** The courier map view of the order details (CourierLocationMapView). */
    public static int view_courier_location_info_map = R.layout.view_courier_location_info_map;
    /** The photo viewer: a single zoomable photo. */
    public static int photoView = R.layout.photo_view;

    /** The order detail screen: its list, progress and the layouts of its rows. */
    public static int orderDescription = R.layout.order_detail_description;
    /**
     * Short names such as docs, empty, map and address each read an order_detail_ layout, so they
     * are clear only when qualified with this class.
     */
    public static int docs = R.layout.order_detail_docs;
    public static int empty = R.layout.order_detail_empty;
    public static int map = R.layout.order_detail_map;
    public static int orderStatus = R.layout.order_detail_status;
    public static int address = R.layout.order_detail_address;
    public static int trackingUrl = R.layout.order_detail_tracking_url;
    public static int item_order_detail_row = R.layout.item_order_detail_row;
    public static int order_status_indicator = R.layout.order_status_indicator;
    public static int screen_progress = R.layout.screen_progress;
    public static int orders_list = R.layout.orders_list;
    public static int horizontalScrollLayout = R.layout.horizontal_scroll;
    public static int imageText = R.layout.image_text;
    public static int webToolbar = R.layout.web_toolbar;
    // One answer of an onboarding-survey question.
    public static int surveyAnswer = R.layout.survey_answer;
    public static int activityDetailRecipientPoint = R.layout.activity_detail_recipient_point;
    // One onboarding-survey question with its answers.
    public static int surveyQuestionView = R.layout.onboarding_survey_question;
    public static int registrationStepPhoneConfirmation = R.layout.registration_step_phone_confirmation_fragment;
    public static int buttonPanel = R.layout.button_panel;
    // One service tile of the onboarding survey's outro.
    public static int progress = R.layout.onboarding_outro_item;
    // A row of the recipient point details' order info list.
    public static int twoLine = R.layout.two_line;
    /**
     * Both v2 fields read layouts named with a v2 suffix, distinct from the order_detail_ layouts
     * above.
     */
    public static int orderDetailsV2Fullscreen = R.layout.fragment_order_details_v2_fullscreen;
    public static int activityDetailOrderV2 = R.layout.activity_detail_order_v2;
    // An address row of the order details (v2) and a line under it.
    public static int expandableRowLayout = R.layout.expandable_row;
    /**
     * constraintImageLayout adds a Layout suffix to constraint_image, while constraintSwitch and
     * constraintText above do not.
     */
    public static int constraintImageLayout = R.layout.constraint_image;
}

/*
 * Maps names to int values in two groups: fields holding a literal number that repeats their own
 * name suffix, and named fields copied from the generated R.color class when ColorIds is first
 * initialized. Every field is public static and not final, so a reassignment anywhere changes what
 * every later reader sees. Copies taken from R hold R's values as they were when this class
 * initialized. The class carries no instance state, and its members are read statically.
 */
package app.res;

import com.zenberel.delivery.client.R;

/**
 * Being abstract, the class cannot be instantiated directly; the public no-arg constructor at the
 * end serves only subclasses, and no field depends on an instance.
 */
public abstract class ColorIds {
    /**
     * Literal group: each value equals the digits in its field name, so name and value change
     * together; none of these is tied to R, so they keep their numbers even if the generated
     * resource table is rebuilt with different ids.
     */
    public static int color2131099675 = 2131099675;
    public static int color2131099679 = 2131099679;
    public static int color2131099682 = 2131099682;
    public static int color2131099689 = 2131099689;
    public static int color2131099690 = 2131099690;
    public static int color2131099701 = 2131099701;
    public static int color2131099746 = 2131099746;
    public static int color2131099819 = 2131099819;
    public static int color2131099820 = 2131099820;
    public static int color2131099821 = 2131099821;
    public static int color2131099823 = 2131099823;
    public static int color2131099824 = 2131099824;
    public static int color2131099825 = 2131099825;
    public static int color2131099826 = 2131099826;
    public static int color2131099831 = 2131099831;
    public static int color2131099835 = 2131099835;
    public static int color2131099884 = 2131099884;
    /**
     * The literals run in ascending order to match their sorted names; the order has no runtime
     * effect because each initializer stands alone and reads no other field.
     */
    public static int color2131100319 = 2131100319;
    public static int color2131100527 = 2131100527;
    public static int color2131100531 = 2131100531;
    public static int color2131100616 = 2131100616;
    public static int color2131100617 = 2131100617;
    public static int color2131100627 = 2131100627;
    public static int color2131100999 = 2131100999;
    public static int color2131101000 = 2131101000;
    public static int color2131101003 = 2131101003;
    public static int color2131101005 = 2131101005;
    public static int color2131101006 = 2131101006;
    public static int color2131101009 = 2131101009;
    public static int color2131101015 = 2131101015;
    public static int color2131101017 = 2131101017;

    /**
     * Named group: each field copies the R.color entry of the same name during static
     * initialization, so first touching ColorIds also loads R; renaming or deleting a color
     * resource breaks compilation here.
     */
    public static int accentColor = R.color.accentColor;
    public static int action_active = R.color.action_active;
    public static int action_inactive = R.color.action_inactive;
    public static int back_icon_tint = R.color.back_icon_tint;
    /**
     * background and backgroundColor, like icon_tint, iconTint and iconTintColor below, are
     * separate R entries with separate ids even though the names look alike, so pick by exact
     * name.
     */
    public static int background = R.color.background;
    public static int backgroundColor = R.color.backgroundColor;
    public static int backIconTint = R.color.backIconTint;
    public static int badgeBackground = R.color.badgeBackground;
    public static int card_background_pressed = R.color.card_background_pressed;
    public static int card_border = R.color.card_border;
    public static int codeCursor = R.color.codeCursor;
    public static int codeLine = R.color.codeLine;
    public static int codeText = R.color.codeText;
    public static int colorActive = R.color.colorActive;
    public static int colorFinished = R.color.colorFinished;
    public static int colorPending = R.color.colorPending;
    public static int colorTextActive = R.color.colorTextActive;
    public static int colorTextDisabled = R.color.colorTextDisabled;
    public static int disabledColor = R.color.disabledColor;
    public static int discount = R.color.discount;
    public static int divider_visited = R.color.divider_visited;
    public static int dropdown_background = R.color.dropdown_background;
    public static int fee = R.color.fee;
    public static int headerText = R.color.headerText;
    public static int highlight = R.color.highlight;
    public static int highlight_text = R.color.highlight_text;
    public static int highlightColor = R.color.highlightColor;
    public static int highlightedMarkerTitle = R.color.highlightedMarkerTitle;
    public static int highlightedText = R.color.highlightedText;
    public static int icon_tint = R.color.icon_tint;
    public static int icon_tint_pressed = R.color.icon_tint_pressed;
    public static int iconTint = R.color.iconTint;
    public static int iconTintColor = R.color.iconTintColor;
    public static int info_card_background = R.color.info_card_background;
    public static int infoBackground = R.color.infoBackground;
    public static int label_background = R.color.label_background;
    public static int notificationColor = R.color.notificationColor;
    public static int phraseColor = R.color.phraseColor;
    public static int point_not_visited = R.color.point_not_visited;
    public static int point_visited = R.color.point_visited;
    public static int primary = R.color.primary;
    public static int primary_badge_background = R.color.primary_badge_background;
    public static int primary_badge_text = R.color.primary_badge_text;
    public static int primaryColor = R.color.primaryColor;
    /**
     * regular_text and regularText read two distinct R fields; every field in this group matches
     * its R name character for character, case and underscores included.
     */
    public static int regular_text = R.color.regular_text;
    public static int regularText = R.color.regularText;
    public static int resendActive = R.color.resendActive;
    public static int resendInactive = R.color.resendInactive;
    public static int screen_background = R.color.screen_background;
    public static int secondary_badge_background = R.color.secondary_badge_background;
    public static int secondary_badge_text = R.color.secondary_badge_text;
    public static int selectedTemplateText = R.color.selectedTemplateText;
    public static int sendAgainDisabled = R.color.sendAgainDisabled;
    public static int sendAgainEnabled = R.color.sendAgainEnabled;
    public static int spanBackground = R.color.spanBackground;
    public static int spanColor = R.color.spanColor;
    public static int spanText = R.color.spanText;
    public static int substringColor = R.color.substringColor;
    public static int surface = R.color.surface;
    public static int tagBackground = R.color.tagBackground;
    public static int tagText = R.color.tagText;
    public static int templateText = R.color.templateText;
    public static int textAccent = R.color.textAccent;
    public static int textColor = R.color.textColor;
    public static int textContrast = R.color.textContrast;
    public static int textDefault = R.color.textDefault;
    public static int textDisabled = R.color.textDisabled;
    public static int textEnabled = R.color.textEnabled;
    public static int textInverse = R.color.textInverse;
    public static int textPrimary = R.color.textPrimary;
    public static int textSecondary = R.color.textSecondary;
    public static int title_text = R.color.title_text;
    public static int toastBackground = R.color.toastBackground;
    public static int toolbarTitle = R.color.toolbarTitle;

    /**
     * Static fields are set once at class initialization, not on each construction, so this
     * constructor changes none of them.
     */
    public ColorIds() {
    }
}

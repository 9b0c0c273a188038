/*
 * Holds named layout entries as public static int fields. The first group carries literal values.
 * The rest read R.layout from the client app at class initialisation, under names that differ from
 * their R entries; for example, orderItemLayout reads item_order. None is final, so reassigning
 * one changes it for every reader.
 */
package app.ui.resources;

public abstract class LayoutResources {

  /**
   * Literal values stay as written even if the layout they name changes in the resource table.
   */
  public static int activity_toolbar = 2131558596;
  public static int base_flow_host_view = 2131558598;
  public static int base_host_view = 2131558599;
  public static int choose_phone_view = 2131558600;
  public static int empty_view = 2131558615;
  public static int high_contrast_base_host_view = 2131558626;
  public static int order_details_view = 2131558670;
  public static int order_form_view = 2131558678;
  public static int order_list_view = 2131558679;
  public static int orders_list_host_view = 2131558680;
  public static int phone_chooser_item = 2131558681;
  public static int view_divider_big = 2131558688;
  public static int week_toggle_group = 2131558810;

  // Survey: one answer of a question.
  public static int surveyAnswer = com.zenberel.delivery.client.R.layout.view_survey_answer;

  // Orders list: rows of the pages and the tab caption.
  public static int orderItemLayout = com.zenberel.delivery.client.R.layout.item_order;
  /**
   * The row, progress and container layouts are separate entries; nothing here decides which one a
   * page inflates.
   */
  public static int recipientPointLayout = com.zenberel.delivery.client.R.layout.item_recipient_point;
  public static int progressFrameLayout = com.zenberel.delivery.client.R.layout.item_progress_frame;
  public static int progressOverlayLayout = com.zenberel.delivery.client.R.layout.item_progress_overlay;
  public static int fragmentContainerLayout = com.zenberel.delivery.client.R.layout.item_fragment_container;
  /**
   * caption reads orders_tab_caption, so searching for a layout named caption finds nothing.
   */
  public static int caption = com.zenberel.delivery.client.R.layout.orders_tab_caption;
}

package app.ui.resources;

/**
 * Fields are public, static and not final, so other code reads the current value each time and may
 * also overwrite it. Changing a number here changes which drawable is used everywhere that reads
 * the field.
 */
public abstract class DrawableResources {

  public static int bg_item_multi_select = 2131230908;
  public static int bg_point_primary = 2131231104;
  public static int bg_sheet_auto_reminders = 2131231125;
  public static int bg_sheet_auto_select = 2131231127;
  public static int bg_sheet_calc = 2131231155;
  public static int bg_sheet_empty = 2131231187;
  public static int bg_sheet_error = 2131231188;
  public static int bg_sheet_exit = 2131231214;
  public static int ic_company = 2131231319;
  public static int ic_empty_box_ghost = 2131231323;
  public static int ic_empty_question = 2131231325;
  public static int ic_order_pending_v2 = 2131231374;
  public static int ic_result_error = 2131231381;
  public static int ic_result_success = 2131231397;
  public static int ic_select_multi = 2131231404;
  public static int ic_store_order_resume = 2131231405;
  public static int ic_store_order_resume_blue = 2131231407;
  public static int ic_store_order_schedule = 2131231408;
  public static int ic_store_order_schedule_blue = 2131231442;
  public static int ic_worker = 2131231445;
  public static int image_order_app_not_available_flat = 2131231450;
  public static int image_orders_gate_flat = 2131231455;
  public static int shape_debug_indicator_diag = 2131231681;
  public static int shape_debug_indicator_square = 2131231682;
  public static int newYearIllustration = com.zenberel.delivery.client.R.drawable.unauthorized_orders_new_year;
  public static int diwaliIllustration = com.zenberel.delivery.client.R.drawable.unauthorized_orders_diwali;
}

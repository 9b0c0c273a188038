package app.ui.resources;

/**
 * Fields are public, static and not final, so other code reads the current value each time and may
 * also overwrite it. Entries are not sorted by value; the later group has smaller numbers than the
 * first. Keep each value distinct so that two names never resolve to the same text.
 */
public abstract class StringResources {

  public static int bottom_from = 2131954013;
  public static int bottom_items_count = 2131954014;
  public static int bottom_payment_cost = 2131954015;
  public static int bottom_payment_fee = 2131954016;
  public static int bottom_return_fee = 2131954017;
  public static int bottom_title = 2131954018;
  public static int bottom_to = 2131954020;
  public static int bottom_to_plural = 2131954021;
  public static int bottom_weight = 2131954022;
  public static int bottom_worker_fee = 2131954023;
  public static int bottom_worker_fee_pieces = 2131954024;
  public static int bottom_worker_fee_total = 2131954025;
  public static int calendar_close = 2131954037;
  public static int calendar_open = 2131954044;
  public static int error_internet = 2131954242;
  public static int error_title = 2131954270;
  public static int error_title_internal_server = 2131954271;
  public static int error_title_not_found = 2131954272;
  public static int global_day_sat = 2131954591;
  public static int global_day_sun = 2131954594;
  public static int global_day_wed = 2131954595;
  public static int global_day_wednesday = 2131954596;
  public static int ab_title = 2131951877;
  public static int ab_title_add = 2131951878;
  public static int ab_title_search = 2131951879;
  public static int always = 2131951880;
  public static int camera_debug_hint = 2131951942;
  public static int disposable_content_used = 2131952390;
  public static int empty_box_subtitle = 2131952391;
  public static int empty_box_title = 2131952392;
  public static int empty_button = 2131953811;
  public static int empty_ghost_title = 2131953950;
  public static int empty_question_title = 2131953951;
  public static int form_hint = 2131953988;
  public static int from_addr = 2131953991;
  public static int hint_after_hours = 2131953995;
  public static int hint_code = 2131953996;
  public static int hint_cost_from = 2131953997;
  public static int hint_costs = 2131953998;
  public static int hint_day = 2131953999;
  public static int hint_fixed_date = 2131954000;
  public static int hint_hour = 2131954001;
  public static int hint_minute = 2131954002;
  public static int hint_order_at = 2131954007;
  public static int hint_points = 2131954008;
  public static int hint_points_from = 2131954009;
  public static int hint_schedule = 2131954010;
  public static int hint_scheduled = 2131954012;
}

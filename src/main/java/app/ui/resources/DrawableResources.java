/*
 * Collects drawable entries as public static int fields that callers read by name. The first group
 * holds literal values that stay as written. The rest copy their values from the client app's
 * R.drawable class when this class is initialised, so they follow that resource table. No field is
 * final, so an assignment anywhere changes the value for every later reader, and no value is
 * inlined into callers as a compile-time constant.
 */
package app.ui.resources;

public abstract class DrawableResources {

  /**
   * Literal values: renaming or replacing a drawable in the resource table does not update them
   * here.
   */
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
  /**
   * These two are read from R.drawable at class initialisation, unlike the literal entries above
   * them.
   */
  public static int newYearIllustration = com.zenberel.delivery.client.R.drawable.unauthorized_orders_new_year;
  public static int diwaliIllustration = com.zenberel.delivery.client.R.drawable.unauthorized_orders_diwali;

  // Orders list: vehicle icons of the offered services, address dots, holiday icons, the selected tab.
  public static int smallMotorbikeIcon = com.zenberel.delivery.client.R.drawable.vehicle_small_motorbike;
  /**
   * Field names differ from the R entries they read, for example smallTruckIcon reads
   * vehicle_small_truck, so search by the R name when tracing a drawable.
   */
  public static int smallTruckIcon = com.zenberel.delivery.client.R.drawable.vehicle_small_truck;
  public static int smallCarIcon = com.zenberel.delivery.client.R.drawable.vehicle_small_car;
  /**
   * carIcon, truckIcon and motorbikeIcon are separate from their small variants above and read
   * different R entries.
   */
  public static int carIcon = com.zenberel.delivery.client.R.drawable.vehicle_car;
  public static int minivanIcon = com.zenberel.delivery.client.R.drawable.vehicle_minivan;
  public static int porterIcon = com.zenberel.delivery.client.R.drawable.vehicle_porter;
  public static int vanIcon = com.zenberel.delivery.client.R.drawable.vehicle_van;
  public static int autorickshawIcon = com.zenberel.delivery.client.R.drawable.vehicle_autorickshaw;
  public static int truckIcon = com.zenberel.delivery.client.R.drawable.vehicle_truck;
  public static int motorbikeIcon = com.zenberel.delivery.client.R.drawable.vehicle_motorbike;
  /**
   * The outlined and filled dots are two separate entries; nothing here chooses between them.
   */
  public static int dotOutlined = com.zenberel.delivery.client.R.drawable.order_dot_outlined;
  public static int dotFilled = com.zenberel.delivery.client.R.drawable.order_dot_filled;
  /**
   * Distinct from newYearIllustration and diwaliIllustration above, which read other R entries.
   */
  public static int newYearIcon = com.zenberel.delivery.client.R.drawable.orders_new_year_icon;
  public static int diwaliIcon = com.zenberel.delivery.client.R.drawable.orders_diwali_icon;
  public static int selectedTabBackground = com.zenberel.delivery.client.R.drawable.orders_tab_selected;
  /**
   * Shares the NoDeliveryTypes suffix with StringResources.titleNoDeliveryTypes and
   * infoNoDeliveryTypes, but the entries are independent fields.
   */
  public static int iconNoDeliveryTypes = com.zenberel.delivery.client.R.drawable.orders_no_delivery_types;
}

/*
 * Holds named string entries as public static int fields. Literal values come first, in two runs,
 * each in alphabetical order of names; the second run starts again at ab_title. The rest read
 * R.string from the client app at class initialisation, each from an entry named orders_ followed
 * by the field name, so ctaText reads orders_ctaText. None is final, so an assignment anywhere
 * changes the value for every later reader.
 */
package app.ui.resources;

public abstract class StringResources {

  /**
   * Literal values stay as written; changing a string's id in the resource table does not update
   * them.
   */
  public static int bottom_from = 2131954013;
  public static int bottom_items_count = 2131954014;
  public static int bottom_payment_cost = 2131954015;
  public static int bottom_payment_fee = 2131954016;
  public static int bottom_return_fee = 2131954017;
  public static int bottom_title = 2131954018;
  public static int bottom_to = 2131954020;
  /**
   * bottom_to and bottom_to_plural are separate entries; callers choose between them, nothing here
   * does.
   */
  public static int bottom_to_plural = 2131954021;
  public static int bottom_weight = 2131954022;
  /**
   * The plain, pieces and total worker fee entries are three distinct values.
   */
  public static int bottom_worker_fee = 2131954023;
  public static int bottom_worker_fee_pieces = 2131954024;
  public static int bottom_worker_fee_total = 2131954025;
  public static int calendar_close = 2131954037;
  public static int calendar_open = 2131954044;
  public static int error_internet = 2131954242;
  /**
   * The three error title variants are separate entries; nothing here maps an error to one of
   * them.
   */
  public static int error_title = 2131954270;
  public static int error_title_internal_server = 2131954271;
  public static int error_title_not_found = 2131954272;
  public static int global_day_sat = 2131954591;
  public static int global_day_sun = 2131954594;
  /**
   * global_day_wed and global_day_wednesday are two entries with different values, not aliases.
   */
  public static int global_day_wed = 2131954595;
  public static int global_day_wednesday = 2131954596;
  /**
   * The second alphabetical run starts here, so a search by name must check both runs.
   */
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
  /**
   * Names such as hint_cost_from and hint_costs, hint_points and hint_points_from, or
   * hint_schedule and hint_scheduled differ only slightly yet are distinct entries, so match the
   * exact name.
   */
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

  // Orders list, menu and signed-out tab: named resources of this part.
  public static int LOAD_ERROR = com.zenberel.delivery.client.R.string.orders_LOAD_ERROR;
  /**
   * ORDER_TITLE and orderTitle read different R entries, orders_ORDER_TITLE and orders_orderTitle,
   * just as LOAD_ERROR, loadingError and ordersLoadError read three separate entries.
   */
  public static int ORDER_TITLE = com.zenberel.delivery.client.R.string.orders_ORDER_TITLE;
  /**
   * The STATUS_ entries keep upper-case names that match their R entries; nothing here maps an
   * order status to one of them.
   */
  public static int STATUS_ACTIVE = com.zenberel.delivery.client.R.string.orders_STATUS_ACTIVE;
  public static int STATUS_AVAILABLE = com.zenberel.delivery.client.R.string.orders_STATUS_AVAILABLE;
  public static int STATUS_CANCELED = com.zenberel.delivery.client.R.string.orders_STATUS_CANCELED;
  public static int STATUS_COMPLETED = com.zenberel.delivery.client.R.string.orders_STATUS_COMPLETED;
  public static int STATUS_COURIER_IS_ON_HIS_WAY = com.zenberel.delivery.client.R.string.orders_STATUS_COURIER_IS_ON_HIS_WAY;
  public static int STATUS_DELAYED = com.zenberel.delivery.client.R.string.orders_STATUS_DELAYED;
  public static int STATUS_NEW = com.zenberel.delivery.client.R.string.orders_STATUS_NEW;
  public static int STATUS_PLANNED = com.zenberel.delivery.client.R.string.orders_STATUS_PLANNED;
  public static int STATUS_REACTIVATED = com.zenberel.delivery.client.R.string.orders_STATUS_REACTIVATED;
  public static int STATUS_SUSPENDED_ORDER_PLANNED = com.zenberel.delivery.client.R.string.orders_STATUS_SUSPENDED_ORDER_PLANNED;
  /**
   * activeTabTitle, completedTabTitle and recipientPointsTabTitle are independent entries, one per
   * tab name.
   */
  public static int activeTabTitle = com.zenberel.delivery.client.R.string.orders_activeTabTitle;
  public static int addressLabel = com.zenberel.delivery.client.R.string.orders_addressLabel;
  /**
   * authorizeText and unauthorizedOrdersAuthorize read different R entries even though their names
   * overlap.
   */
  public static int authorizeText = com.zenberel.delivery.client.R.string.orders_authorizeText;
  public static int completedTabTitle = com.zenberel.delivery.client.R.string.orders_completedTabTitle;
  public static int ctaText = com.zenberel.delivery.client.R.string.orders_ctaText;
  public static int dateLabel = com.zenberel.delivery.client.R.string.orders_dateLabel;
  /**
   * The donation entries are four separate strings: a description, a title, and two more named
   * after countries.
   */
  public static int donationDescription = com.zenberel.delivery.client.R.string.orders_donationDescription;
  public static int donationSyria = com.zenberel.delivery.client.R.string.orders_donationSyria;
  public static int donationTitle = com.zenberel.delivery.client.R.string.orders_donationTitle;
  public static int donationTurkey = com.zenberel.delivery.client.R.string.orders_donationTurkey;
  public static int infoNoDeliveryTypes = com.zenberel.delivery.client.R.string.orders_infoNoDeliveryTypes;
  public static int loadingError = com.zenberel.delivery.client.R.string.orders_loadingError;
  public static int messageLabel = com.zenberel.delivery.client.R.string.orders_messageLabel;
  public static int nameLabel = com.zenberel.delivery.client.R.string.orders_nameLabel;
  public static int noConnectionCaption = com.zenberel.delivery.client.R.string.orders_noConnectionCaption;
  public static int orderCanceledMessage = com.zenberel.delivery.client.R.string.orders_orderCanceledMessage;
  /**
   * The orderMenu entries are five separate strings; nothing here orders or filters them.
   */
  public static int orderMenuCallCourier = com.zenberel.delivery.client.R.string.orders_orderMenuCallCourier;
  public static int orderMenuCancel = com.zenberel.delivery.client.R.string.orders_orderMenuCancel;
  public static int orderMenuDetails = com.zenberel.delivery.client.R.string.orders_orderMenuDetails;
  public static int orderMenuEdit = com.zenberel.delivery.client.R.string.orders_orderMenuEdit;
  public static int orderMenuRepeat = com.zenberel.delivery.client.R.string.orders_orderMenuRepeat;
  public static int orderNumber = com.zenberel.delivery.client.R.string.orders_orderNumber;
  public static int orderTitle = com.zenberel.delivery.client.R.string.orders_orderTitle;
  public static int ordersLoadError = com.zenberel.delivery.client.R.string.orders_ordersLoadError;
  public static int ordersTitle = com.zenberel.delivery.client.R.string.orders_ordersTitle;
  public static int phoneLabel = com.zenberel.delivery.client.R.string.orders_phoneLabel;
  public static int rateOrder = com.zenberel.delivery.client.R.string.orders_rateOrder;
  public static int recipientPointsTabTitle = com.zenberel.delivery.client.R.string.orders_recipientPointsTabTitle;
  /**
   * The refundInfo action, message and title are three separate entries read under their own
   * names.
   */
  public static int refundInfoAction = com.zenberel.delivery.client.R.string.orders_refundInfoAction;
  public static int refundInfoMessage = com.zenberel.delivery.client.R.string.orders_refundInfoMessage;
  public static int refundInfoTitle = com.zenberel.delivery.client.R.string.orders_refundInfoTitle;
  public static int returnInProgress = com.zenberel.delivery.client.R.string.orders_returnInProgress;
  public static int statusLabel = com.zenberel.delivery.client.R.string.orders_statusLabel;
  public static int timeLabel = com.zenberel.delivery.client.R.string.orders_timeLabel;
  /**
   * title and ordersTitle read different entries, orders_title and orders_ordersTitle.
   */
  public static int title = com.zenberel.delivery.client.R.string.orders_title;
  public static int titleNoDeliveryTypes = com.zenberel.delivery.client.R.string.orders_titleNoDeliveryTypes;
  /**
   * The unauthorizedOrders entries come in four parts (authorize, button, description, title),
   * each read separately.
   */
  public static int unauthorizedOrdersAuthorize = com.zenberel.delivery.client.R.string.orders_unauthorizedOrdersAuthorize;
  public static int unauthorizedOrdersButton = com.zenberel.delivery.client.R.string.orders_unauthorizedOrdersButton;
  public static int unauthorizedOrdersDescription = com.zenberel.delivery.client.R.string.orders_unauthorizedOrdersDescription;
  public static int unauthorizedOrdersTitle = com.zenberel.delivery.client.R.string.orders_unauthorizedOrdersTitle;
}

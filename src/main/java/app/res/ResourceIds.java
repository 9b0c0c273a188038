package app.res;

import com.zenberel.delivery.client.R;

// Raw resource ids referenced by the app.
public abstract class ResourceIds {
	/**
	 * The plain-letter ids rise from A to Z, and every one is below every id in the letter-0
	 * column. Keep each column ascending when adding entries, since the columns do not overlap.
	 */
	public static int resIdA = 2131231173; 	public static int resIdA0 = 2131231336;
	public static int resIdB = 2131231177; 	public static int resIdB0 = 2131231337; 
	public static int resIdC = 2131231184; 	public static int resIdC0 = 2131231338; 
	public static int resIdD = 2131231185; 	public static int resIdD0 = 2131231339; 
	public static int resIdE = 2131231189; 	public static int resIdE0 = 2131231340; 
	public static int resIdF = 2131231192; 	public static int resIdF0 = 2131231344; 
	public static int resIdG = 2131231197; 	public static int resIdG0 = 2131231346; 
	public static int resIdH = 2131231198; 	public static int resIdH0 = 2131231354; 
	public static int resIdI = 2131231210; 	public static int resIdI0 = 2131231355; 
	public static int resIdJ = 2131231214; 	public static int resIdJ0 = 2131231356; 
	public static int resIdK = 2131231219; 	public static int resIdK0 = 2131231357; 
	public static int resIdL = 2131231220; 	public static int resIdL0 = 2131231362; 
	public static int resIdM = 2131231221; 	public static int resIdM0 = 2131231365; 
	public static int resIdN = 2131231222; 	public static int resIdN0 = 2131231370; 
	public static int resIdO = 2131231223; 	public static int resIdO0 = 2131231373; 
	public static int resIdP = 2131231230; 	public static int resIdP0 = 2131231374; 
	public static int resIdQ = 2131231231; 	public static int resIdQ0 = 2131231380; 
	public static int resIdR = 2131231235; 	public static int resIdR0 = 2131231381; 
	public static int resIdS = 2131231236; 	public static int resIdS0 = 2131231382; 
	public static int resIdT = 2131231237; 	public static int resIdT0 = 2131231384; 
	public static int resIdU = 2131231238; 	public static int resIdU0 = 2131231385; 
	public static int resIdV = 2131231241; 	public static int resIdV0 = 2131231392; 
	public static int resIdW = 2131231242; 	public static int resIdW0 = 2131231394; 
	public static int resIdX = 2131231245; 	public static int resIdX0 = 2131231396; 
	public static int resIdY = 2131231248; 	public static int resIdY0 = 2131231401; 
	public static int resIdZ = 2131231259; 	public static int resIdZ0 = 2131231402; 

	// Vehicle icons of the order form's transport block, selected (fill) and not (empty).
	public static int ic_od_transport_fill_pickup = R.drawable.ic_od_transport_fill_pickup;
	public static int ic_od_transport_empty_pickup = R.drawable.ic_od_transport_empty_pickup;
	public static int ic_od_transport_fill_minivan = R.drawable.ic_od_transport_fill_minivan;
	public static int ic_od_transport_empty_minivan = R.drawable.ic_od_transport_empty_minivan;
	public static int ic_od_transport_fill_porter = R.drawable.ic_od_transport_fill_porter;
	public static int ic_od_transport_empty_porter = R.drawable.ic_od_transport_empty_porter;
	public static int ic_od_transport_fill_van = R.drawable.ic_od_transport_fill_van;
	public static int ic_od_transport_empty_van = R.drawable.ic_od_transport_empty_van;
	public static int ic_od_transport_fill_autorickshaw = R.drawable.ic_od_transport_fill_autorickshaw;
	public static int ic_od_transport_empty_autorickshaw = R.drawable.ic_od_transport_empty_autorickshaw;
	public static int ic_od_transport_fill_truck = R.drawable.ic_od_transport_fill_truck;
	public static int ic_od_transport_empty_truck = R.drawable.ic_od_transport_empty_truck;
	public static int vehicleTypeBackground = R.drawable.vehicleTypeBackground;
	public static int vehicleTypeBackgroundSelected = R.drawable.vehicleTypeBackgroundSelected;
	public static int ID_AUTORICKSHAW_BLACK = R.drawable.id_autorickshaw_black;
	public static int ID_AUTORICKSHAW_WHITE = R.drawable.id_autorickshaw_white;
	public static int ID_BIKE_BLACK = R.drawable.id_bike_black;
	public static int ID_BIKE_WHITE = R.drawable.id_bike_white;
	public static int ID_MINIVAN_BLACK = R.drawable.id_minivan_black;
	public static int ID_MINIVAN_WHITE = R.drawable.id_minivan_white;
	public static int ID_PICKUP_BLACK = R.drawable.id_pickup_black;
	public static int ID_PICKUP_WHITE = R.drawable.id_pickup_white;
	public static int ID_PORTER_BLACK = R.drawable.id_porter_black;
	public static int ID_PORTER_WHITE = R.drawable.id_porter_white;
	public static int ID_TRUCK_BLACK = R.drawable.id_truck_black;
	public static int ID_TRUCK_WHITE = R.drawable.id_truck_white;
	public static int ID_VAN_BLACK = R.drawable.id_van_black;
	public static int ID_VAN_WHITE = R.drawable.id_van_white;
	public static int icAutorickshaw = R.drawable.icAutorickshaw;
	public static int icAutorickshawSelected = R.drawable.icAutorickshawSelected;
	public static int icCar = R.drawable.icCar;
	public static int icCarSelected = R.drawable.icCarSelected;
	public static int icMinivan = R.drawable.icMinivan;
	public static int icMinivanSelected = R.drawable.icMinivanSelected;
	public static int icMotorbike = R.drawable.icMotorbike;
	public static int icMotorbikeSelected = R.drawable.icMotorbikeSelected;
	public static int icPorter = R.drawable.icPorter;
	public static int icPorterSelected = R.drawable.icPorterSelected;
	public static int icTruck = R.drawable.icTruck;
	public static int icTruckSelected = R.drawable.icTruckSelected;
	public static int icVan = R.drawable.icVan;
	public static int icVanSelected = R.drawable.icVanSelected;
	public static int bgFormType = R.drawable.bgFormType;
	public static int bgFormTypeSelected = R.drawable.bgFormTypeSelected;
	public static int asapIcon = R.drawable.asapIcon;
	public static int sameDayIcon = R.drawable.sameDayIcon;
	public static int trucksIcon = R.drawable.trucksIcon;
	public static int cashIcon = R.drawable.cashIcon;
	public static int defaultPaymentIcon = R.drawable.defaultPaymentIcon;
	public static int legalEntityIcon = R.drawable.legalEntityIcon;
	public static int mastercardIcon = R.drawable.mastercardIcon;
	public static int upiAutopayIcon = R.drawable.upiAutopayIcon;
	public static int visaIcon = R.drawable.visaIcon;
	
	/**
	 * The lower-letter groups come in up to three columns. The bare name holds the smallest
	 * values, then the 0 suffix, then the 1 suffix. Each column rises with the letter.
	 */
	public static int resIdLowerA = 2131230846;
	public static int resIdLowerA0 = 2131231265;
	public static int resIdLowerA1 = 2131231412;
	public static int resIdLowerB = 2131230847;
	public static int resIdLowerB0 = 2131231280;
	public static int resIdLowerB1 = 2131231423;
	public static int resIdLowerC = 2131230857;
	public static int resIdLowerC0 = 2131231286;
	public static int resIdLowerC1 = 2131231424; 
	public static int resIdLowerD = 2131230871;
	public static int resIdLowerD0 = 2131231287;
	public static int resIdLowerD1 = 2131231425; 
	public static int resIdLowerE = 2131230872;
	public static int resIdLowerE0 = 2131231288;
	public static int resIdLowerE1 = 2131231440; 
	public static int resIdLowerF = 2131230873;
	public static int resIdLowerF0 = 2131231289;
	public static int resIdLowerF1 = 2131231441; 
	public static int resIdLowerG = 2131230876;
	public static int resIdLowerG0 = 2131231292;
	public static int resIdLowerG1 = 2131231443; 
	public static int resIdLowerH = 2131230881;
	public static int resIdLowerH0 = 2131231293;
	public static int resIdLowerH1 = 2131231448;
	public static int resIdLowerI = 2131230919;
	public static int resIdLowerI0 = 2131231295;
	public static int resIdLowerI1 = 2131231449; 
	public static int resIdLowerJ = 2131230920;
	public static int resIdLowerJ0 = 2131231296;
	public static int resIdLowerJ1 = 2131231450;
	public static int resIdLowerK = 2131230977;
	public static int resIdLowerK0 = 2131231297;
	public static int resIdLowerK1 = 2131231457;  
	public static int resIdLowerL = 2131230978;
	public static int resIdLowerL0 = 2131231298;
	public static int resIdLowerL1 = 2131231462; 
	public static int resIdLowerM = 2131231090;
	public static int resIdLowerM0 = 2131231299;
	public static int resIdLowerM1 = 2131231476; 
	public static int resIdLowerN = 2131231102;
	public static int resIdLowerN0 = 2131231300;
	public static int resIdLowerN1 = 2131231680;
	/**
	 * From O onward there is no 1-suffix field. Code that builds names by letter and suffix must
	 * not expect a 1 variant for O through Z.
	 */
	public static int resIdLowerO = 2131231103;
	public static int resIdLowerO0 = 2131231301;
	public static int resIdLowerP = 2131231104;
	public static int resIdLowerP0 = 2131231302;
	public static int resIdLowerQ = 2131231105;
	public static int resIdLowerQ0 = 2131231303;
	public static int resIdLowerR = 2131231110;
	public static int resIdLowerR0 = 2131231304;
	public static int resIdLowerS = 2131231125;
	public static int resIdLowerS0 = 2131231305;
	public static int resIdLowerT = 2131231126;	
	public static int resIdLowerT0 = 2131231307;	
	public static int resIdLowerU = 2131231127;
	public static int resIdLowerU0 = 2131231309;
	public static int resIdLowerV = 2131231129;
	public static int resIdLowerV0 = 2131231318;
	public static int resIdLowerW = 2131231156;	
	public static int resIdLowerW0 = 2131231319;	
	public static int resIdLowerX = 2131231157;
	public static int resIdLowerX0 = 2131231324;
	public static int resIdLowerY = 2131231162;
	public static int resIdLowerY0 = 2131231325;	
	public static int resIdLowerZ = 2131231169;
	public static int resIdLowerZ0 = 2131231334;

	// View type of the country list rows.
	public static int countryItem = R.id.countryItem;

	// The phone check's round button in its three states.
	public static int fabActive = R.drawable.fab_active;
	public static int fabLoading = R.drawable.fab_loading;
	public static int fabInactive = R.drawable.fab_inactive;

	/** The small icon of the app's notifications. */
	public static int notificationSmallIcon = com.zenberel.delivery.client.R.drawable.ic_notification_small;

	public static int messageText = R.id.messageText;
	/** The back arrow the web and report screens show in the toolbar. */
	public static int navigationIcon = R.drawable.ic_back;
	public static int closeIcon = R.drawable.ic_alert_close;
	public static int trucksErrorImage = R.drawable.trucks_error;
	/** The map pin the address field of the order form shows. */
	public static int chooseOnMapIcon = R.drawable.choose_on_map_icon;

	// The fragment container of the top-up activity.
	public static int containerId = R.id.containerId;

	// The card picture of the CVV2 dialog, before and after three digits.
	public static int cvvEntered = R.drawable.cvv_entered;
	public static int cvvNotEntered = R.drawable.cvv_not_entered;

	// The icon the profile appends to a title with unread items.
	public static int suffixIcon = R.drawable.profile_suffix_icon;

	// The zoomable photo of the photo viewer.
	public static int photoView = R.id.photoView;

	// Address state icons and photo placeholders of the order detail rows.
	public static int ic_point_visited = R.drawable.ic_point_visited;
	public static int ic_point_not_visited = R.drawable.ic_point_not_visited;
	public static int photoPlaceholder = R.drawable.photo_placeholder;
	public static int courierPhotoPlaceholder = R.drawable.courier_photo_placeholder;
	public static int headerText = R.id.headerText;
	public static int imageContainer = R.id.imageContainer;
	public static int iconView = R.id.iconView;
	public static int descriptionText = R.id.descriptionText;
	// Sign-in pages: the submit button's backgrounds and the password visibility icons.
	public static int gradient_login_button_active = R.drawable.gradient_login_button_active;
	public static int gradient_login_button_inactive = R.drawable.gradient_login_button_inactive;
	public static int submitActiveBackground = R.drawable.gradient_login_button_active;
	public static int submitInactiveBackground = R.drawable.gradient_login_button_inactive;
	public static int ic_visibility_on = R.drawable.ic_visibility_on;
	public static int ic_visibility_off = R.drawable.ic_visibility_off;
	public static int passwordVisibleIcon = R.drawable.ic_visibility_on;
	public static int passwordHiddenIcon = R.drawable.ic_visibility_off;
	public static int submitEnabledBackground = R.drawable.gradient_login_button_active;
	public static int submitDisabledBackground = R.drawable.gradient_login_button_inactive;
	public static int confirm_bottom_panel_button_background = R.drawable.gradient_login_button_active;
	public static int ic_check_disabled_vector = R.drawable.gradient_login_button_inactive;
	public static int navigationBackIcon = R.drawable.ic_back;
	public static int ic_back = R.drawable.ic_back;
	// The registration name step's next button: ready, not ready, waiting.
	public static int ic_arrow_forward = R.drawable.fab_active;
	public static int ic_arrow_inactive = R.drawable.fab_inactive;
	public static int ic_empty = R.drawable.fab_loading;
	// The SMS-code step's submit button: ready, not ready.
	public static int submitBackgroundEnabled = R.drawable.gradient_login_button_active;
	public static int submitBackgroundDisabled = R.drawable.gradient_login_button_inactive;
	// The order map (details v2): address point backgrounds, side address, visited mark, courier by vehicle, the highlighted marker.
	public static int order_map_address_point_bg_green = R.drawable.order_map_address_point_bg_green;
	public static int order_map_address_point_bg_blue = R.drawable.order_map_address_point_bg_blue;
	public static int order_map_address_point_bg_red = R.drawable.order_map_address_point_bg_red;
	public static int ic_side_address = R.drawable.ic_side_address;
	public static int ic_point_done_green = R.drawable.ic_point_done_green;
	public static int ic_courier_scooter = R.drawable.ic_icon_courier;
	public static int ic_courier_bicycle = R.drawable.ic_icon_courier;
	public static int ic_courier_motorbike = R.drawable.ic_icon_courier;
	public static int ic_courier_car = R.drawable.ic_icon_courier;
	public static int ic_courier_van = R.drawable.ic_icon_courier;
	public static int highlightedMarker = R.drawable.marker_available_order;
	public static int markerVisited = R.drawable.marker_visited_address;
	public static int markerActive = R.drawable.marker_available_order;
	public static int markerNotVisited = R.drawable.marker_unvisited_address;
	public static int markerSideAddress = R.drawable.marker_dot;
	public static int iconVisited = R.drawable.ic_point_done_green;
	public static int iconCourier = R.drawable.ic_icon_courier;
	public static int courierAvatarPlaceholder = R.drawable.courier_photo_placeholder;
	// The order details (v2): address rows (visited, not yet), the next point mark, document and receipt rows of the download dialog.
	public static int visitedPointBackground = R.drawable.order_map_address_point_bg_green;
	public static int visitedPointIcon = R.drawable.ic_point_done_green;
	public static int pointBackground = R.drawable.order_map_address_point_bg_blue;
	public static int nextPointMarker = R.drawable.marker_available_order;
	public static int documentIcon = R.drawable.ic_menu_orders;
	public static int receiptIcon = R.drawable.ic_check;
}

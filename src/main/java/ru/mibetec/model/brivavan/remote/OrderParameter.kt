package ru.mibetec.model.brivavan.remote

/**
 * A list of parameter used to compose an order. For indexable list (points) and non-indexable
 * fields (start_point) parameters use [AddressParameter].
 */
enum class OrderParameter(val label: String) {

    /**
     * Fallback entry; its empty label matches no real field name, so it must not be sent as a
     * parameter key.
     */
    UNKNOWN_PARAMETER(""),

    /**
     * Unique ID of an order form filling session (draft).
     */
    FILLING_ID("order_form_filling_id"),

    /**
     * ID of the existing order being edited.
     */
    ORDER_ID("order_id"),

    /**
     * Label as sent to the server; the content is filled in elsewhere.
     */
    ADVERTISING_INFO("advertising_info"),

    /**
     * Label under which the form type of the order is reported.
     */
    FORM_TYPE("form_type"),

    /**
     * The method of cash payment at the destination (cash on delivery).
     */
    BACKPAYMENT_METHOD("backpayment_method"),

    /**
     * Details about how the order payment will be provided by the customer.
     */
    BACKPAYMENT_DETAILS("backpayment_details"),

    /**
     * Declared order value, used to estimate the price of insurance.
     */
    INSURANCE("insurance"),

    /**
     * Sent alongside INSURANCE; the label is kept as the server expects it.
     */
    INSURANCE_TEMPLATE_CODE("insurance_template_code"),

    /**
     * true if a customer requested to deliver the package as close to the desired delivery time as
     * possible; otherwise false.
     */
    IS_TIMED("is_timed"),

    /**
     * What will be delivered.
     */
    MATTER("matter"),

    /**
     * The name of the desired payment method.
     */
    PAYMENT_METHOD("payment_method"),

    /**
     * Alternative for [PAYMENT_METHOD].
     */
    PAYMENT_METHOD_ALTERNATIVE("client_payment_type"),

    /**
     * The ID of the customer's bank card used for the payment of the order.
     */
    BANK_CARD_ID("bank_card_id"),

    /**
     * A list of addresses in which the first element is pick up address, and the successive
     * addresses define the deliveries.
     */
    ADDRESSES("points"),

    /**
     * The address where the courier heads to fulfill the very first pickup.
     */
    START_ADDRESS("start_point"),

    /**
     * If true, the receiver of the parcel is notified via sms about the fact that the customer
     * sent them a parcel.
     */
    SMS_NOTIFICATION("sms_notification"),

    /**
     * SMS notification of the recipients.
     */
    RECIPIENTS_SMS_NOTIFICATION("recipients_sms_notification"),

    /**
     * Flag that indicates if the motobox is required.
     */
    MOTOBOX_REQUIRED("is_motobox_required"),

    /**
     * Set true if loading is required.
     */
    LOADING_REQUIRED("require_loading"),

    /**
     * Total weight of the order.
     */
    TOTAL_WEIGHT("total_weight"),

    /**
     * ID of the vehicle type.
     */
    VEHICLE_TYPE_ID("vehicle_type_id"),

    /**
     * List of objects that describe the dimensions of the cargo.
     */
    CARGO_DIMENSIONS("cargo_dimensions"),

    /**
     * Client's mobile phone number.
     */
    CLIENT_PHONE("client_phone"),

    /**
     * A promo code string to be activated for this order.
     */
    PROMO_CODE("promo_code"),

    /**
     * Flag that indicates if the thermobox is required.
     */
    THERMOBOX_REQUIRED("is_thermobox_required"),

    /**
     * Flag that indicates an oversized item.
     */
    IS_OVERSIZED_ITEM("is_oversized_item"),

    /**
     * Source of the advertising campaign.
     */
    UTM_SOURCE("utm_source"),

    /**
     * Name of the advertising campaign.
     */
    UTM_CAMPAIGN("utm_campaign"),

    /**
     * Label for the payment system provider used with the selected payment method.
     */
    PAYMENT_SYSTEM_PROVIDER("payment_system_provider"),

    /**
     * Latitude of customer's current place.
     */
    LATITUDE("latitude"),

    /**
     * Longitude of customer's current place.
     */
    LONGITUDE("longitude"),

    /**
     * Name of customer's current place.
     */
    PLACE_NAME("place_name"),

    /**
     * true if multiple price options should be returned in the calculate-order response.
     */
    ARE_MULTI_PRICE_OPTIONS_REQUESTED("are_multi_price_options_requested")
}

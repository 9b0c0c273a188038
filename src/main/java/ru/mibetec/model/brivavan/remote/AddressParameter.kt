package ru.mibetec.model.brivavan.remote

/**
 * Parameters of the indexable list (points) and non-indexable fields (start_point) used to compose an order.
 * See [OrderParameter] for non-address parameters.
 */
enum class AddressParameter(val label: String) {

    /**
     * Fallback entry; its empty label matches no real field name, so it must not be sent as a
     * parameter key.
     */
    UNKNOWN_PARAMETER(""),

    /**
     * ID of an existing point, set when editing an order.
     */
    ADDRESS_ID("point_id"),

    /**
     * Free-form address of the pick up/delivery point.
     */
    ADDRESS("address"),

    /**
     * Latitude of a pick up/delivery point.
     */
    LATITUDE("latitude"),

    /**
     * Longitude of a pick up/delivery point.
     */
    LONGITUDE("longitude"),

    /**
     * Sent under this label per point, next to the address and coordinates of that point.
     */
    INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS("invisible_mile_navigation_instructions"),

    /**
     * Client's mobile phone number.
     */
    PHONE("phone"),

    /**
     * Date-time when the customer is ready to see the courier at this address.
     */
    DELIVERY_INTERVAL_START("client_start_datetime"),

    /**
     * Date-time when the customer will not wait for the courier at this address anymore.
     */
    DELIVERY_INTERVAL_END("client_finish_datetime"),

    /**
     * Whether the order delivery is paid at this address.
     */
    IS_ORDER_PAYMENT_HERE("is_order_payment_here"),

    /**
     * Entrance number.
     */
    ENTRANCE_NUMBER("entrance_number"),

    /**
     * Floor number.
     */
    FLOOR_NUMBER("floor_number"),

    /**
     * Whether the apartment number is not required at this address.
     */
    IS_APARTMENT_NUMBER_NOT_REQUIRED("is_apartment_number_not_required"),

    /**
     * Apartment number.
     */
    APARTMENT_NUMBER("apartment_number"),

    /**
     * Note for the courier regarding the order.
     */
    NOTE("note"),

    /**
     * The name of the customer.
     */
    CONTACT_PERSON("contact_person"),

    /**
     * Client's internal ID of an order to be delivered to the delivery point.
     */
    CLIENT_ORDER_ID("client_order_id"),

    /**
     * Weight of the package or bag to be delivered to this point.
     */
    WEIGHT("weight"),

    /**
     * Whether contactless delivery is requested.
     */
    IS_CONTACTLESS_DELIVERY("is_contactless_delivery")
}

/*
 * Parameter validation error kinds, each carrying a lowercase label; fromLabel maps a label string
 * back to its constant.
 */
package ru.mibetec.client.model.shared

enum class ParameterError(val label: String) {
    REQUIRED("required"),
    NOT_NULLABLE("not_nullable"),
    MIN_VALUE("min_value"),
    MAX_VALUE("max_value"),
    MIN_DATE("min_date"),
    INVALID_DATE("invalid_date"),
    CANNOT_BE_PAST("cannot_be_past"),
    START_AFTER_END("start_after_end"),
    EARLIER_THAN_PREVIOUS_POINT("earlier_than_previous_point"),
    GEO_ROUTE_MIN_DATE("geo_route_min_date"),
    INVALID_PHONE("invalid_phone"),
    INVALID_REGION("invalid_region"),
    INVALID_BANK_CARD("invalid_bank_card"),
    INVALID_PASSWORD_EASY("invalid_password_easy"),
    INSURANCE_REQUIRED("insurance_required"),
    INSURANCE_MAX_VALUE_EXCEEDED("insurance_max_value_exceeded"),
    INVALID_INSURANCE_TEMPLATE_CODE("invalid_insurance_template_code");

    companion object {
        /**
         * A case-insensitive linear search: Required gives REQUIRED, while null or an unknown
         * label gives null.
         */
        fun fromLabel(label: String?): ParameterError? = entries.find { it.label.equals(label, true) }
    }
}

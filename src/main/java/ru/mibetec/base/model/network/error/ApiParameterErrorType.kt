/*
 * Lists the kinds of validation error the server can report for individual request parameters.
 */
package ru.mibetec.base.model.network.error

enum class ApiParameterErrorType {
    /**
     * Used as the fallback for names that match no entry, both in fromName and in
     * ApiException.getFirstParameterCode.
     */
    UNKNOWN,
    REQUIRED,
    NOT_NULLABLE,
    NOT_ALLOWED,
    ONLY_FOR_ANONYMOUS,
    INVALID_REGION,
    INVALID_STRING,
    INVALID_FLOAT,
    INVALID_INTEGER,
    INVALID_ENUM_VALUE,
    INVALID_EMAIL,
    MIN_LENGTH,
    MAX_LENGTH,
    GEO_ROUTE_MIN_DATE,
    MIN_DATE,
    MAX_DATE,
    MIN_SIZE,
    MAX_SIZE,
    MIN_VALUE,
    MAX_VALUE,
    INVALID_BOOLEAN,
    INVALID_PHONE,
    PHONE_IS_NOT_VERIFIED,
    INVALID_DATE,
    INVALID_MONTH,
    INVALID_DATE_FORMAT,
    CANNOT_BE_PAST,
    INVALID_BACKPAYMENT_METHOD,
    INVALID_VEHICLE_TYPE,
    INVALID_ORDER_STATUS,
    INVALID_ORDER_SUBSTATUS,
    INVALID_DEVICE_TYPE,
    INVALID_CLIENT,
    INVALID_COURIER,
    START_AFTER_END,
    EARLIER_THAN_PREVIOUS_POINT,
    INVALID_ARRAY,
    INVALID_ORDER,
    INVALID_POINT,
    INVALID_TAX_OFFICE_ID,
    INVALID_MESSAGE,
    INVALID_PASSWORD_REUSED,
    INVALID_PASSWORD_EASY,
    INN_IS_ALREADY_USED,
    ORDER_PAYMENT_ONLY_ONE_POINT,
    INVALID_CNPJ_NUMBER,
    INVALID_CPF_NUMBER,
    INVALID_CCM_NUMBER,
    INVALID_ORDER_STAGE_TYPE,
    INVALID_DELIVERY_METHOD,
    INVALID_PROMO_CODE,
    INVALID_DELIVERY_ID,
    INVALID_MONEY_AMOUNT,
    INVALID_GSTIN_NUMBER,
    INSURANCE_REQUIRED;

    companion object {
        fun fromName(name: String?): ApiParameterErrorType {
            // The comparison ignores case, so "min_length" yields MIN_LENGTH, and a null or
            // unknown name yields UNKNOWN instead of null.
            return entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
        }
    }
}

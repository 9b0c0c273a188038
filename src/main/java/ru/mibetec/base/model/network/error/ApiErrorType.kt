/*
 * Lists the kinds of server error and maps raw code strings to them without regard to case,
 * falling back to UNKNOWN_ERROR.
 */
package ru.mibetec.base.model.network.error

enum class ApiErrorType {
    NETWORK_ERROR,
    UNKNOWN_ERROR,
    NOT_LOGGED_IN,
    PHONE_IS_NOT_VERIFIED,
    UNEXPECTED_ERROR,
    SERVICE_ERROR,
    INVALID_API_VERSION,
    CURRENT_LOCATION_ERROR,
    NO_LOCATION_MATCHES_ADDRESS,
    NO_ADDRESS_MATCHES_LOCATION,
    FETCH_COORDINATES_ERROR,
    FETCH_ADDRESS_ERROR,
    NO_RESULTS,
    NO_CONNECTION,
    REQUIRED_CAPTCHA,
    INSUFFICIENT_BALANCE,
    BUYOUT_AMOUNT_LIMIT_EXCEEDED,
    TAKING_AMOUNT_LIMIT_EXCEEDED,
    UNAPPROVED_CONTRACT,
    CARD_ALREADY_EXISTS,
    REQUESTS_LIMIT_EXCEEDED,
    CARD_PAYMENT_FAILED,
    INSUFFICIENT_FUNDS,
    INVALID_PARAMETERS,
    INVALID_SMS_CODE,
    INVALID_CREDENTIALS,
    INSUFFICIENT_BALANCE_FOR_BUYOUT,
    IMPOSSIBLE_DELIVERY_FEE_CALCULATION,
    NOT_REGISTERED,
    NUMBER_OF_DAYS_WITH_DEBT_EXCEEDED,
    ERROR_ORDER_CREATION_SUSPENDED,
    ORDER_IS_DUPLICATE,
    INVALID_GSTIN_NUMBER;

    /**
     * Gives the lowercase name, so NOT_LOGGED_IN gives "not_logged_in", and fromRawCode maps that
     * back to the same entry.
     */
    fun raw() = name.lowercase()

    companion object {
        fun fromRawCode(rawCode: String?): ApiErrorType {
            // A null or unmatched code such as "foo" yields UNKNOWN_ERROR; because the comparison
            // ignores case, "Not_Logged_In" matches NOT_LOGGED_IN.
            return entries.firstOrNull { it.name.equals(rawCode, ignoreCase = true) } ?: UNKNOWN_ERROR
        }
    }
}

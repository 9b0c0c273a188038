/*
 * Turns a raw error code string from the server into one of a fixed set of codes.
 */
package ru.mibetec.model.brivavan.local

data class ComposeOrderGenericError(val rawCode: String) {

    /**
     * The match is case-insensitive on the enum name, so "insufficient_balance" gives
     * INSUFFICIENT_BALANCE, and any unknown code gives UNEXPECTED_ERROR.
     */
    val errorCode: Code = Code.entries
        .firstOrNull { it.name.equals(rawCode, ignoreCase = true) }
        ?: Code.UNEXPECTED_ERROR

    enum class Code {
        UNEXPECTED_ERROR,
        INSUFFICIENT_BALANCE,
        BUYOUT_AMOUNT_LIMIT_EXCEEDED,
        TAKING_AMOUNT_LIMIT_EXCEEDED,
        UNAPPROVED_CONTRACT,
        CARD_ALREADY_EXISTS,
        CARD_PAYMENT_FAILED,
        INSUFFICIENT_FUNDS,
        INSURANCE_REQUIRED,
        INVALID_PARAMETERS,
        NUMBER_OF_DAYS_WITH_DEBT_EXCEEDED,
        TRUCK_VEHICLE_TYPE_UNAVAILABLE,
        ORDER_IS_DUPLICATE,
    }
}

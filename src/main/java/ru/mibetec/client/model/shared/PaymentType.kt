package ru.mibetec.client.model.shared

/**
 * Типы оплаты в API.
 *
 * @param label Лейбл.
 * */
enum class PaymentType(
    val label: String,
    val isBankCardRequired: Boolean = false
) {
    CASH("cash"),
    LEGAL_ENTITY("balance"),
    BANK_CARD("bank_card", isBankCardRequired = true),
    PAYMENT_SYSTEM("payment_system");

    companion object {

        /**
         * Возвращает тип способа оплаты исходя из лейбла. В случае отсутствия соответствующего лейбла,
         * возвращает null.
         * */
        fun findByLabel(label: String): PaymentType? {
            // The label "non_cash" has no enum entry of its own and is mapped to LEGAL_ENTITY
            // before the case-insensitive lookup.
            if (label == "non_cash") {
                return LEGAL_ENTITY
            }
            return values().find { it.label.equals(label, ignoreCase = true) }
        }

        /**
         * Конвертирует новые способы оплаты к старым.
         */
        fun fromPaymentMethod(paymentMethod: PaymentMethod): PaymentType {
            // The exhaustive when makes any new PaymentMethod entry fail to compile until it is
            // mapped here.
            return when (paymentMethod) {
                PaymentMethod.BANK_CARD -> BANK_CARD
                PaymentMethod.CASH -> CASH
                PaymentMethod.LEGAL_ENTITY -> LEGAL_ENTITY
                PaymentMethod.PAYMENT_SYSTEM -> PAYMENT_SYSTEM
            }
        }
    }
}

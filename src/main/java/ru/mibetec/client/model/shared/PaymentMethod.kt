/*
 * Maps payment method labels to enum constants, matching case-insensitively.
 */
package ru.mibetec.client.model.shared

enum class PaymentMethod(val label: String) {
    CASH("cash"),
    LEGAL_ENTITY("balance"),
    BANK_CARD("bank_card"),
    PAYMENT_SYSTEM("payment_system");

    companion object {
        @JvmStatic
        fun fromLabel(label: String): PaymentMethod {
            // Throws IllegalStateException when no label matches; "Cash" yields CASH, "card"
            // throws.
            return values().find { it.label.equals(label, ignoreCase = true) }
                ?: error("Unknown payment method: $label")
        }

        @JvmStatic
        fun fromLabelOrNull(label: String): PaymentMethod? {
            // Same lookup, but returns null instead of throwing.
            return values().find { it.label.equals(label, ignoreCase = true) }
        }
    }
}

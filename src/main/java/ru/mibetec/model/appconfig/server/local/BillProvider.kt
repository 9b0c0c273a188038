/*
 * Payment provider names with a case-insensitive lookup from text.
 */
package ru.mibetec.model.appconfig.server.local

enum class BillProvider(val label: String) {
    IPAY88("ipay88"),
    RAZORPAY("razorpay"),
    PAYTM("paytm"),
    PAYU("payu"),
    PAY_TR("pay-tr"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matches the label or the enum name, ignoring case. For example, "PAY_TR" and "Pay-Tr"
         * both give PAY_TR. Text with no match gives UNKNOWN.
         */
        fun fromLabel(label: String): BillProvider {
            for (provider in values()) {
                if (provider.label.equals(label, true) || provider.name.equals(label, true)) return provider
            }
            return UNKNOWN
        }
    }
}

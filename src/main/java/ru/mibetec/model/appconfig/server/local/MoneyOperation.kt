/*
 * Money-handling mode with a case-insensitive lookup from text.
 */
package ru.mibetec.model.appconfig.server.local

enum class MoneyOperation(private val label: String) {
    NO_OPERATION("none"),
    COD("cod");

    companion object {
        /**
         * Matches the enum name or the label. For example, "COD" and "cod" both give COD. Null or
         * unmatched text returns null.
         */
        fun fromLabel(label: String?): MoneyOperation? {
            for (provider in values()) {
                if (provider.toString().equals(label, true) || provider.label.equals(label, true)) return provider
            }
            return null
        }
    }
}

/*
 * Order page kinds, each mapped to a link suffix and back.
 */
package ru.mibetec.client.ui.orders_list.page

enum class OrderPageType {
    ACTIVE,
    COMPLETED,
    RECIPIENT_POINTS;

    val linkSuffix: String
        get() = when (this) {
            ACTIVE -> "active"
            COMPLETED -> "completed"
            RECIPIENT_POINTS -> "incoming"
        }

    companion object {
        /**
         * An unknown suffix falls back to ACTIVE. For example, "incoming" gives RECIPIENT_POINTS
         * and "foo" gives ACTIVE.
         */
        fun fromLinkSuffix(suffix: String) = values().firstOrNull { it.linkSuffix == suffix } ?: ACTIVE
    }
}

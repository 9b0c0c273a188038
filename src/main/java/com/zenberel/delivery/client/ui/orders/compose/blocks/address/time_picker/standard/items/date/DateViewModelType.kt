/*
 * Declaration order sets each constant's ordinal, so adding constants at the end keeps existing
 * ordinals unchanged.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date

/** What a row of the time picker's lists stands for: a date, a time, "now", or "time does not matter". */
enum class DateViewModelType {
    DATE,
    TIME,
    TIME_NOW,
    TIME_DOES_NOT_MATTER,
}

/*
 * Because this is a data class, two options are equal when their title and style match and they
 * hold the same onClick instance.
 */
package ru.mibetec.base.ui.alerts

import com.zenberel.delivery.client.R

/** A button of an alert: its text, its look and what a tap does. */
data class AlertMessageOption(
    val title: CharSequence,
    val style: Style = Style.PRIMARY,
    val onClick: (() -> Unit)? = null
) {
    /**
     * DAlertDialog builds each button with styleRes.
     */
    enum class Style(val styleRes: Int) {
        PRIMARY(R.style.AlertButton_Primary),
        NEUTRAL(R.style.AlertButton_Neutral),
        FLAT(R.style.AlertButton_Flat),
        DANGER(R.style.AlertButton_Danger)
    }
}

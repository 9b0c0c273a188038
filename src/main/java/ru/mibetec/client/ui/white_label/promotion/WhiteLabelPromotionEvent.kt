/*
 * Both subclasses are empty, so handlers tell the two buttons apart only by type.
 */
package ru.mibetec.client.ui.white_label.promotion

/** The button pressed on the white-label promotion popup. */
sealed class WhiteLabelPromotionEvent {
    class PrimaryAction : WhiteLabelPromotionEvent()

    class SecondaryAction : WhiteLabelPromotionEvent()
}

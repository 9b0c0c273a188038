/*
 * Reads the flag for the form notice and sets it once the notice is shown.
 */
package ru.mibetec.model.volume_discount

/** Whether the volume discount notice was already shown on the order form. */
interface VolumeDiscountSettings {
    fun shouldShowOnForm(): Boolean
    fun markShownOnForm()
}

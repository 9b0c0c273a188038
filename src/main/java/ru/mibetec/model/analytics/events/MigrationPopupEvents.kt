/*
 * DismissType records whether the popup was closed by dragging or by a button.
 */
package ru.mibetec.model.analytics.events

/** Values of the migration-popup events. */
object MigrationPopupEvents {
    enum class DismissType { DRAG, BUTTON }
}

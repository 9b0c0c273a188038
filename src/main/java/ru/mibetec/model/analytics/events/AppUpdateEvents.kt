/*
 * PopupType tells whether the update popup shown was mandatory or only suggested.
 */
package ru.mibetec.model.analytics.events

/** Values of the update-popup events. */
object AppUpdateEvents {
    enum class PopupType { MANDATORY, SUGGESTED }
}

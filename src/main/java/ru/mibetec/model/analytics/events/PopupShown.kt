/*
 * Event appUpdatePopup_shown, reporting which update popup type appeared, together with the
 * current and available version strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class PopupShown(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,

    @AnalyticsParam("current_version")
    val currentVersion: String,

    @AnalyticsParam("available_version")
    val availableVersion: String,
) : Event("appUpdatePopup_shown")

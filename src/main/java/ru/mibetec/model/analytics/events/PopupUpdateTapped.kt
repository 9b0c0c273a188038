/*
 * Event appUpdatePopup_update_tapped, reporting the popup type and the current and available
 * versions when the update action is tapped.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class PopupUpdateTapped(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,

    @AnalyticsParam("current_version")
    val currentVersion: String,

    @AnalyticsParam("available_version")
    val availableVersion: String,
) : Event("appUpdatePopup_update_tapped")

/*
 * Event appUpdatePopup_chat_tapped, carrying the popup type and the current and available version
 * strings when chat is tapped on the update popup.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

data class PopupChatTapped(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,

    @AnalyticsParam("current_version")
    val currentVersion: String,

    @AnalyticsParam("available_version")
    val availableVersion: String,
) : Event("appUpdatePopup_chat_tapped")

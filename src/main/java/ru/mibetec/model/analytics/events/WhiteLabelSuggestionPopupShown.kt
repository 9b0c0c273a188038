/*
 * Event marking that the white label suggestion popup was shown, with FIREBASE as its only system.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * The showContext property is reported under the key context.
 */
class WhiteLabelSuggestionPopupShown(
    @AnalyticsParam("context")
    val showContext: String
) : Event(
    name = "whiteLabelSuggestionPopup_shown",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)

/*
 * Records that the migration popup was closed, with how many times it was shown and how it was
 * dismissed.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.MigrationPopupEvents.DismissType

class MigrationPopupClosedEvent(
    @AnalyticsParam("display_count")
    val displayCount: Int,
    @AnalyticsParam("dismiss_type")
    val dismissType: DismissType,
) : Event(name = "migrationPopup_available_closed")

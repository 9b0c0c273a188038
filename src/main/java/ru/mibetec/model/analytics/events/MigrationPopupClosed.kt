package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Окно миграции закрылось.
 *
 * @param displayCount Сколько раз показали попап.
 * @param dismissType Тип закрытия попапа.
 */
class MigrationPopupClosed(
    @AnalyticsParam("display_count") val displayCount: Int,
    @AnalyticsParam("dismiss_type") val dismissType: MigrationPopupEvents.DismissType
) : Event(
    name = "migrationPopup_announced_closed"
)

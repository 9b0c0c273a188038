/*
 * Categories and notification pages come as Single lists, while loadNotification returns a Maybe
 * and may complete with no notification. Pages of a category are addressed by page number and
 * pageSize.
 */
package ru.mibetec.client.model.notification_center

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory

/**
 * The in-app notification inbox: its categories, the pages of one category, one notification and
 * marking them read.
 */
interface NotificationCenterInteractor {
    fun loadCategories(forceReload: Boolean): Single<List<NotificationCategory>>

    fun markNotificationsAsRead(categories: List<NotificationCategory>): Completable

    fun loadNotifications(category: NotificationCategory, page: Int, pageSize: Int, forceReload: Boolean): Single<List<Notification>>

    fun loadNotification(id: Long, forceReload: Boolean): Maybe<Notification>
}

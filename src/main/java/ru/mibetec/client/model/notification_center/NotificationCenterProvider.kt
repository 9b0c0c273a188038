/*
 * Serves notification categories and notifications from an in-memory cache. It calls the API only
 * when the cache lacks the data or a reload is forced. API results are written back into the
 * cached lists. When a call fails with an ApiException carrying a network error, cached data is
 * returned instead; other errors reach the subscriber. Categories sit in one list and
 * notifications in lists keyed by category id, and loadNotification searches across all of them.
 * The cache belongs to this instance only, so a new provider starts empty.
 */
package ru.mibetec.client.model.notification_center

import notificationsremote.NotificationDto
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function
import org.joda.time.DateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.model.notification_center.local.NotificationPromocode
import ru.mibetec.client.model.notification_center.remote.NotificationAttachmentDto

/**
 * Internal; created by NotificationCenterProviderFactory, which exposes it only as
 * NotificationCenterInteractor.
 */
internal class NotificationCenterProvider(
        private val api: NotificationCenterApi
) : NotificationCenterInteractor {

    /**
     * Last category list received from the API; empty is treated as not yet loaded.
     */
    val categories: MutableList<NotificationCategory> = mutableListOf()
    /**
     * Keys come from both category.id and notification.categoryId, which must compare equal for
     * the same category. Each list accumulates notifications across pages in the order they were
     * added.
     */
    val notificationsByCategory: MutableMap<Any, MutableList<Notification>> = mutableMapOf()

    override fun loadCategories(forceReload: Boolean): Single<List<NotificationCategory>> {

        // A server that returns no categories leaves the list empty, so every later call requests
        // again.
        if (forceReload || categories.isEmpty()) {
            return api.getNotificationCategories().map {
                // This local shadows the field, hence the explicit this.categories below.
                val categories = it.categories.map { category -> NotificationCategory(category.id) }
                this.categories.run {
                    clear()
                    addAll(categories)
                }
                categories
            }.onErrorResumeNext {
                // On network failure the cached list is returned, and it is empty if nothing was
                // loaded before.
                if (it is ApiException && it.apiErrors.any { it.errorType == ApiErrorType.NETWORK_ERROR }) {
                    Single.just(categories)
                } else {
                    Single.error(it)
                }
            }
        } else {
            return Single.just(categories)
        }
    }

    override fun markNotificationsAsRead(categories: List<NotificationCategory>): Completable {
        return api.markNotificationsAsRead()
    }

    override fun loadNotifications(
            category: NotificationCategory,
            page: Int,
            pageSize: Int,
            forceReload: Boolean
    ): Single<List<Notification>> {

        // A forced reload of the first page drops the cache for every category, not only this one.
        if (page == 1 && forceReload) {
            notificationsByCategory.clear()
        }

        if (!notificationsByCategory.containsKey(category.id)) {
            notificationsByCategory[category.id] = mutableListOf()
        }

        val categoryNotifications = notificationsByCategory[category.id]!!

        // Example: page 2 with pageSize 20 needs 40 cached items. With 25 cached, the API is
        // called. With 40 cached, items 20 to 40 are served from the cache.
        if (forceReload || page * pageSize > categoryNotifications.size) {
            return api.getNotifications(category.id.toString(), page, pageSize).map {
                val newNotifications = it.notifications.map {
                    it.toNotification()
                }
                // Cached items with the same ids are removed and the fresh ones appended, so
                // refreshed items move to the end of the list.
                categoryNotifications.removeAll { notification ->
                    newNotifications.any { it.id == notification.id }
                }
                categoryNotifications.addAll(newNotifications)
                // Emits only this page, not the merged cache.
                newNotifications
            }.onErrorResumeNext {
                if (it is ApiException && it.apiErrors.any { it.errorType == ApiErrorType.NETWORK_ERROR }) {
                    // Falls back to the cached slice, which is empty when the requested range lies
                    // past what is cached.
                    Single.just(sliceCachedNotifications(
                            category,
                            page,
                            pageSize
                    ))
                } else {
                    Single.error(it)
                }
            }
        } else {
            return Single.just(sliceCachedNotifications(category, page, pageSize))
        }
    }

    override fun loadNotification(id: Long, forceReload: Boolean): Maybe<Notification> {

        // Snapshot taken before the request; the error fallback searches this snapshot.
        val allNotifications = notificationsByCategory.flatMap { it.value }
        val currentNotification = allNotifications.find { it.id == id }

        if (currentNotification == null || forceReload) {
            return api.getNotification(id).flatMapMaybe {
                // Expects at least one notification in the response. An empty list makes first()
                // throw, and that error is not an ApiException, so it reaches the subscriber.
                val notification = it.notifications.first().toNotification()
                // In-place replacement keeps the item's position, and it happens only when the old
                // copy is found under the notification's current categoryId.
                if (currentNotification != null) {
                    val categoryNotifications = notificationsByCategory[notification.categoryId]
                    if (categoryNotifications != null) {
                        val currentIndex = categoryNotifications.indexOfFirst { it.id == id }
                        if (currentIndex >= 0) {
                            categoryNotifications[currentIndex] = notification
                            return@flatMapMaybe Maybe.just(notification)
                        }
                    }
                }

                // Otherwise the notification is appended to its category's list, which is created
                // if needed.
                if (!notificationsByCategory.containsKey(notification.categoryId)) {
                    notificationsByCategory[notification.categoryId] = mutableListOf()
                }
                notificationsByCategory[notification.categoryId]!!.add(notification)
                Maybe.just(notification)
            }.onErrorResumeNext(Function<Throwable, Maybe<Notification>> {
                if (it is ApiException && it.apiErrors.any { it.errorType == ApiErrorType.NETWORK_ERROR }) {
                    val notification = allNotifications.find { it.id == id }
                    if (notification != null) {
                        Maybe.just(notification)
                    } else {
                        Maybe.empty()
                    }
                } else {
                    Maybe.error(it)
                }
            })
        } else {
            return Maybe.just(currentNotification)
        }
    }

    /**
     * Returns one 1-based page from the cache. The category key must exist, which
     * loadNotifications ensures before calling.
     */
    private fun sliceCachedNotifications(
            category: NotificationCategory,
            page: Int,
            pageSize: Int
    ): List<Notification> {
        val categoryNotifications = notificationsByCategory[category.id]!!
        // Example: page 3 and pageSize 10 over 25 cached items gives start 20 and end min(30, 25)
        // = 25, so five items. Page 4 gives start 30 ≥ 25, so an empty list.
        val startIndex = (page - 1) * pageSize
        return if (startIndex >= categoryNotifications.size) {
            listOf()
        } else {
            // subList is a view over the live cache list, not a copy, so structural changes to the
            // cache afterwards invalidate it.
            categoryNotifications.subList(startIndex, Math.min(page * pageSize, categoryNotifications.size))
        }
    }

    /**
     * Takes only the first PROMOCODE attachment.
     */
    private fun NotificationDto.toNotification(): Notification {
        val notificationPromocode = attachments.find { attachment ->
            attachment.type == NotificationAttachmentDto.Type.PROMOCODE
        }?.let{
            // A promocode attachment without a value yields no promocode. Absent optional fields
            // stay null, and a malformed date string makes DateTime.parse throw, failing the whole
            // mapping.
            if (it.value != null) {
                NotificationPromocode(
                        value = it.value!!,
                        discountPercent = it.discountPercent,
                        discountAmount = it.discountAmount?.run { Money(this) },
                        promocodeStartDate = it.startDateTime?.run { DateTime.parse(this) }?.toLocalDateTime(),
                        promocodeEndDate = it.finishDateTime?.run { DateTime.parse(this) }?.toLocalDateTime(),
                        orderFormType = it.orderFormType?.run { OrderFormType.fromLabel(this) }
                )
            } else {
                null
            }
        }

        return Notification(
                id,
                title,
                body,
                iconImageUrl,
                categoryId,
                notificationPromocode
        )
    }
}

package ru.mibetec.client.model.notification_center

import notificationsremote.NotificationCategoriesResponse
import notificationsremote.NotificationsResponse
import http.GetRequest
import http.PostRequest
import http.QueryParam
import io.reactivex.Completable
import io.reactivex.Single

interface NotificationCenterApi {

    @GetRequest("notification-categories")
    fun getNotificationCategories(): Single<NotificationCategoriesResponse>

    /**
     * Page is 1-based, matching the provider's (page - 1) * pageSize slicing.
     */
    @GetRequest("notifications")
    fun getNotifications(
        @QueryParam("category") category: String,
        @QueryParam("page") page: Int,
        @QueryParam("page_size") pageSize: Int
    ): Single<NotificationsResponse>

    /**
     * Same endpoint as the paged list, filtered by id; the response is still a list.
     */
    @GetRequest("notifications")
    fun getNotification(
        @QueryParam("notification_id") id: Long
    ): Single<NotificationsResponse>

    /**
     * Sends no category, so callers cannot limit which notifications are marked.
     */
    @PostRequest("mark-notifications-as-read")
    fun markNotificationsAsRead(): Completable
}

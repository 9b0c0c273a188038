/*
 * Retrofit description of the notification center endpoints: category listing, paged notifications
 * per category, a single notification looked up through the same notifications path, and marking
 * as read.
 */
package ru.mibetec.client.model.notification_center

import notificationsremote.NotificationCategoriesResponse
import notificationsremote.NotificationsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationCenterApi {

    @GET("notification-categories")
    fun getNotificationCategories(): Single<NotificationCategoriesResponse>

    @GET("notifications")
    fun getNotifications(
        @Query("category") category: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<NotificationsResponse>

    /**
     * Same path as the paged call, filtered by notification_id. The response is still a list, and
     * callers take its first element.
     */
    @GET("notifications")
    fun getNotification(
        @Query("notification_id") id: Long
    ): Single<NotificationsResponse>

    /**
     * Sends no ids or category, only the bare request.
     */
    @POST("mark-notifications-as-read")
    fun markNotificationsAsRead(): Completable
}

/*
 * Gives per-order access to notification pages and their loading state, and reports the last read
 * message to the API. Each order id maps to one cached OrderNotificationNetworkResource. Because
 * of that, loads and snapshot observers for the same order act on the same resource and see each
 * other's results.
 */
package ru.mibetec.model.order_notification

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.model.order_notification.local.OrderNotification
import ru.mibetec.model.order_notification.local.OrderNotificationNetworkResource
import ru.mibetec.model.order_notification.remote.OrderNotificationApi

import notifications.LastMessageReadRequest

import time.Clock

class OrderNotificationProvider(
    private val api: OrderNotificationApi,
    private val clock: Clock
) {
    /**
     * Keeps one resource per order, so load and observe share the same instance.
     */
    private val resourceCache = HashMap<Long, OrderNotificationNetworkResource>()
    /**
     * getOrPut builds the resource on the first request for an order id and returns the stored
     * instance on every later call.
     */
    private fun getResource(orderId : Long) : OrderNotificationNetworkResource = resourceCache.getOrPut(orderId) {
        OrderNotificationNetworkResource(orderId, api, clock)
    }

    /**
     * update() forces a reload, while loadMoreNotifications uses loadNextPage(). A non-List payload
     * fails the Single with ClassCastException.
     */
    fun loadNotifications(orderId : Long) : Single<List<OrderNotification>> =
        getResource(orderId).update().map { it.data as List<OrderNotification> }
    /**
     * It emits only the cast data of the snapshot that loadNextPage produces.
     */
    fun loadMoreNotifications(orderId : Long) : Single<List<OrderNotification>> =
        getResource(orderId).loadNextPage().map { it.data as List<OrderNotification> }
    fun observeNotifications(orderId: Long) : Observable<NetworkResource.Snapshot> =
        getResource(orderId).observeSnapshots()
    /**
     * This derives state from the same snapshot stream, emitting one state per snapshot, including
     * repeated equal states.
     */
    fun observeState(orderId: Long) : Observable<NetworkResource.ResourceState> =
        getResource(orderId).observeSnapshots().map { it.state }
    /**
     * map { it } passes the response through unchanged, typed as ApiResponse.
     */
    fun setLastMessageReadId(orderId: Long, lastMessageId : Long) : Single<ApiResponse> =
        api.setLastMessageReadId(LastMessageReadRequest(orderId, lastMessageId)).map { it }
}

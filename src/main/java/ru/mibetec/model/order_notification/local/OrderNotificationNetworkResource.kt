package ru.mibetec.model.order_notification.local

import io.reactivex.Single

import org.joda.time.Period

import remote.toOrderNotification

import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.model.order_notification.remote.OrderNotificationApi

import time.Clock

/**
 * Scoped to one order: every page request carries this orderId.
 */
class OrderNotificationNetworkResource(
  private val orderId: Long,
  private val api: OrderNotificationApi,
  clock: Clock
) : InMemoryPagedNetworkResource<OrderNotification>(clock = clock) {
  companion object {
    private const val PAGE_SIZE = 20
  }

  override fun getRefreshInterval(): Period = Period.minutes(15)

  override fun getPageSize(): Int = PAGE_SIZE

  /**
   * Requests PAGE_SIZE (20) messages for the given page number and keeps only the response's
   * message list.
   */
  override fun fetchPage(page: Int): Single<List<OrderNotification>> {
    // Maps the response's message list to local notifications
    return api.getOrderMessages(orderId, getPageSize(), page).C { response ->
      response.messages.map {
        it.toOrderNotification()
      }
    }
  }
}

/*
 * Fetches one order's notifications from the API page by page, giving the paged in-memory base
 * class its clock, a 15-minute update period and a page size of 20.
 */
package ru.mibetec.model.order_notification.local

import io.reactivex.Single

import org.joda.time.Period

import remote.toOrderNotification

import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.model.order_notification.remote.OrderNotificationApi

import time.Clock

class OrderNotificationNetworkResource(
  private val orderId: Long,
  private val api: OrderNotificationApi,
  clock: Clock
) : InMemoryPagedNetworkResource(clock = clock) {
  companion object {
    private const val PAGE_SIZE = 20
  }

  override val updatePeriod: Period = Period.minutes(15)

  override val pageSize: Int = PAGE_SIZE

  /**
   * Treats page as an item offset, and integer division turns it into a 1-based page number: 0
   * gives 1, and 20 or 25 give 2.
   */
  override fun fetchPage(page: Int): Single<List<OrderNotification>> {
    // Maps the response's message list to local notifications
    return api.getOrderMessages(orderId, pageSize, page / pageSize + 1).map { response ->
      response.messages.map {
        it.toOrderNotification()
      }
    }
  }
}

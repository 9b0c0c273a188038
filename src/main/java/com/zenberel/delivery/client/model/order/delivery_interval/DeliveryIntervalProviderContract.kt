/*
 * Looks up same-day delivery intervals through RxJava Singles: either the first available one, or
 * every interval for a given Joda LocalDate.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import io.reactivex.Single
import org.joda.time.LocalDate
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval

interface DeliveryIntervalProviderContract {
    fun getFirstAvailableSameDayInterval(): Single<SameDayDeliveryInterval>
    fun getAvailableSameDayIntervals(date: LocalDate): Single<List<SameDayDeliveryInterval>>
}

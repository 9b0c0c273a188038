package com.zenberel.delivery.client.model.order.delivery_interval

import time.Clock
import com.zenberel.delivery.client.model.order.delivery_interval.remote.DeliveryIntervalApi
import dateformat.format
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Minutes
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.brivavan.local.DeliveryInterval
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval
import timezone.TimeZoneProvider

class DeliveryIntervalProvider(
    apiBuilder: ApiFactory,
    private val clock: Clock,
    private val timeZoneProvider: TimeZoneProvider
) : DeliveryIntervalProviderContract {
    private val api = apiBuilder.createApi(DeliveryIntervalApi::class.java)

    /**
     * An entry is in one of two states. While a request is in flight, only runningOperation is
     * set. After a request succeeds, only calculationTime and intervals are set.
     */
    private data class CacheEntry(
        val runningOperation: Single<List<DeliveryInterval>>? = null,
        val calculationTime: DateTime? = null,
        val intervals: List<DeliveryInterval>? = null,
    )

    private val cache: MutableMap<Pair<LocalDate, OrderFormType>, CacheEntry> =
        HashMap()

    /**
     * An in-flight entry has no calculationTime or intervals, so it never counts as fresh.
     */
    private fun isCacheFresh(entry: CacheEntry): Boolean {
        if (entry.calculationTime == null) return false
        if (entry.intervals == null) return false
        val now = clock.now()

        // Example: an entry computed at 12:00:00 is still fresh at 12:02:59 (2 minutes). At
        // 12:03:00 it is 3 minutes old, so the intervals are fetched again.
        return Minutes.minutesBetween(entry.calculationTime, now)
            .isLessThan(Minutes.THREE) // the calculation was done less than 3 minutes ago
    }

    @Synchronized
    private fun queryAvailableIntervals(
        date: LocalDate,
        type: OrderFormType
    ): Single<List<DeliveryInterval>> {
        val entry = cache[date to type]
        if (entry != null) {
            // we assume that if there is a running operation, then it is relevant, so we should use it
            if (entry.runningOperation != null) return entry.runningOperation

            // otherwise we check if the cache is fresh and must be used
            if (isCacheFresh(entry)) return Single.just(entry.intervals!!)
        }

        val operation = api.queryIntervals(
            date.format(),
            type.label
        )
            .map { response ->
                response.intervals?.map {
                    // A null start or end throws here. That fails the Single, which also evicts
                    // the cache entry.
                    DeliveryInterval(
                        start = DateTime(it.start!!, timeZoneProvider.timeZone)
                            .toLocalDateTime(),
                        end = DateTime(it.end!!, timeZoneProvider.timeZone)
                            .toLocalDateTime()
                    )
                }.orEmpty()
            }
            .doOnSuccess { intervals ->
                synchronized(this) {
                    cache[date to type] = CacheEntry(
                        calculationTime = clock.now(),
                        intervals = intervals
                    )
                }
            }
            .doOnError {
                // The failed request is dropped so the next call retries, instead of replaying the
                // error.
                synchronized(this) {
                    cache -= date to type
                }
            }
            .cache()

        // The pending request is stored under the lock, so concurrent callers for the same date
        // and type share one network call through cache().
        cache[date to type] = CacheEntry(runningOperation = operation)
        return operation
    }

    private fun queryFirstAvailableInterval(type: OrderFormType): Single<DeliveryInterval> {
        // Today plus the next five days, 6 dates in all. concatEager runs the requests together but
        // emits the lists in date order, so the first non-empty list is the earliest date's.
        // If every day is empty, firstOrError fails. Any single failed request fails the whole
        // result.
        return Single.concatEager((0..5).map { daysOffset ->
            val date = clock.today().plusDays(daysOffset)
            queryAvailableIntervals(date, type)
        })
            .filter { it.isNotEmpty() }
            .firstOrError()
            .map { it.first() }
    }

    override fun getFirstAvailableSameDayInterval(): Single<SameDayDeliveryInterval> =
        queryFirstAvailableInterval(OrderFormType.SAME_DAY)
            .map { SameDayDeliveryInterval(it.start!!, it.end!!) }

    override fun getAvailableSameDayIntervals(date: LocalDate): Single<List<SameDayDeliveryInterval>> =
        queryAvailableIntervals(date, OrderFormType.SAME_DAY)
            .map { list -> list.map { SameDayDeliveryInterval(it.start!!, it.end!!) } }
}

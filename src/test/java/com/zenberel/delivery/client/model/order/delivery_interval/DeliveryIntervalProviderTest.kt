/*
 * Tests how DeliveryIntervalProvider fetches and caches same-day intervals against the backend of
 * SignedInApis. The clock reads the mutable `now` on every call, so a test moves time simply by
 * reassigning it. The provider's time zone is fixed to UTC. The backend is stopped after each
 * test.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.model.SignedInApis
import time.Clock
import timezone.TimeZoneProvider

/** D7: the same-day time picker's intervals come from GET delivery-intervals on the stand-in. */
class DeliveryIntervalProviderTest {
    private val apis = SignedInApis()
    /**
     * Starts at real time. The tests only add minutes to it.
     */
    private var now = DateTime.now()
    private val clock = object : Clock {
        override fun now() = now
        override fun now(zone: DateTimeZone) = now.withZone(zone)
        override fun today(): LocalDate = now.toLocalDate()
    }
    private val provider = DeliveryIntervalProvider(apis, clock, object : TimeZoneProvider {
        override val timeZone: DateTimeZone = DateTimeZone.UTC
    })

    @After
    fun stop() = apis.backend.stop()

    @Test
    fun intervalsOfADateComeFromTheServer() {
        val tomorrow = LocalDate.now().plusDays(1)
        val intervals = provider.getAvailableSameDayIntervals(tomorrow).blockingGet()
        assertTrue(intervals.isNotEmpty())
        // Every interval must end after it starts.
        assertTrue(intervals.all { it.end.isAfter(it.start) })
        val request = apis.backend.received("delivery-intervals").single()
        // The single request carries the date in ISO form and form_type "sameday".
        assertEquals(tomorrow.toString(), request["date"].asString)
        assertEquals("sameday", request["form_type"].asString)
    }

    @Test
    fun aDateIsAskedAgainOnlyAfterThreeMinutes() {
        val tomorrow = LocalDate.now().plusDays(1)
        provider.getAvailableSameDayIntervals(tomorrow).blockingGet()
        // Trace: at +2 minutes the cached answer is reused and the request count stays 1; at +3
        // minutes the date is fetched again and the count reaches 2.
        now = now.plusMinutes(2)
        provider.getAvailableSameDayIntervals(tomorrow).blockingGet()
        assertEquals(1, apis.backend.received("delivery-intervals").size)
        now = now.plusMinutes(1)
        provider.getAvailableSameDayIntervals(tomorrow).blockingGet()
        assertEquals(2, apis.backend.received("delivery-intervals").size)
    }

    @Test
    fun aRefusedDateFailsAndIsAskedAgainNextTime() {
        val yesterday = LocalDate.now().minusDays(1)
        // The refused date yields no values each time, and the backend sees two requests, so a
        // failure is not cached.
        provider.getAvailableSameDayIntervals(yesterday).test().await().assertNoValues()
        provider.getAvailableSameDayIntervals(yesterday).test().await().assertNoValues()
        assertEquals(2, apis.backend.received("delivery-intervals").size)
    }
}

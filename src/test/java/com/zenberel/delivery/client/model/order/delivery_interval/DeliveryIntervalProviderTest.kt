/*
 * Tests DeliveryIntervalProvider against the recording backend of SignedInApis, with a clock whose
 * time a test can move and a zone pinned to UTC. The checks cover the query parameters sent, a
 * per-date cache that lasts three minutes, failures that are not cached, and the choice of today's
 * interval as the first even when its response arrives last.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.model.order.delivery_interval.remote.DeliveryIntervalApi
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import response.DeliveryIntervalDto
import response.DeliveryIntervalResponse
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.model.SignedInApis
import time.Clock
import timezone.TimeZoneProvider

/** D7: the same-day time picker's intervals come from GET delivery-intervals on the stand-in. */
class DeliveryIntervalProviderTest {
    private val apis = SignedInApis()
    /**
     * The clock reads this var on every call, so reassigning it moves time for the provider.
     */
    private var now = DateTime.now()
    private val clock = object : Clock {
        override fun now() = now
        override fun now(zone: DateTimeZone) = now.withZone(zone)
        override fun today(): LocalDate = now.toLocalDate()
    }
    private val utc = object : TimeZoneProvider {
        override val timeZone: DateTimeZone = DateTimeZone.UTC
    }
    /**
     * JUnit builds a new instance for each test, so each test starts with its own provider and an
     * empty cache.
     */
    private val provider = DeliveryIntervalProvider(apis, clock, utc)

    /**
     * Stops the recording backend after each test so requests do not leak into the next.
     */
    @After
    fun stop() = apis.backend.stop()

    @Test
    fun intervalsOfADateComeFromTheServer() {
        val tomorrow = LocalDate.now().plusDays(1)
        val intervals = provider.getAvailableSameDayIntervals(tomorrow).blockingGet()
        assertTrue(intervals.isNotEmpty())
        assertTrue(intervals.all { it.end.isAfter(it.start) })
        val request = apis.backend.received("delivery-intervals").single()
        // LocalDate.toString gives the yyyy-MM-dd form the request is expected to carry.
        assertEquals(tomorrow.toString(), request["date"].asString)
        assertEquals("sameday", request["form_type"].asString)
    }

    @Test
    fun aDateIsAskedAgainOnlyAfterThreeMinutes() {
        val tomorrow = LocalDate.now().plusDays(1)
        provider.getAvailableSameDayIntervals(tomorrow).blockingGet()
        // Two minutes in, the cached answer is reused, so the count stays 1. At three minutes in
        // total a new request goes out, making the count 2.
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
        // A refused date errors with no value. The second call sends again, so an error is not
        // cached.
        provider.getAvailableSameDayIntervals(yesterday).test().await().assertNoValues()
        provider.getAvailableSameDayIntervals(yesterday).test().await().assertNoValues()
        assertEquals(2, apis.backend.received("delivery-intervals").size)
    }

    @Test
    fun theFirstIntervalIsTodaysEvenWhenTodayAnswersLast() {
        val today = clock.today()
        // The fake delays today's response by 300 ms and answers other dates at once, so today's
        // interval arrives last.
        val slowToday = object : DeliveryIntervalApi {
            override fun queryIntervals(date: String, formType: String) = Single.just(
                DeliveryIntervalResponse(listOf(DeliveryIntervalDto("${date}T20:00:00Z", "${date}T22:00:00Z")))
            ).delay(if (date == today.toString()) 300L else 0L, TimeUnit.MILLISECONDS)
        }
        // Returns the same fake for whatever class is asked for, hence the suppressed unchecked
        // cast.
        val factory = object : ApiFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> createApi(api: Class<T>, apiType: ApiType, gsonBuilder: GsonBuilder, addInterceptors: Boolean, tag: String) = slowToday as T
        }
        val first = DeliveryIntervalProvider(factory, clock, utc).getFirstAvailableSameDayInterval().blockingGet()
        // The first interval starts today even though it arrived last, so the provider's result
        // does not follow arrival order.
        assertEquals(today, first.start.toLocalDate())
    }
}

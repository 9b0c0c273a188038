/*
 * Checks the provider built by VolumeDiscountProviderModule against the signed-in backend. Its
 * stored record lives in an in-memory VolumeDiscountDao backed by the stored field, while every
 * other service comes from a static database. Tests pick the provider's clock: DefaultClock, or a
 * fixed instant from clockAt. Providers created in one test share the same registry and so see
 * each other's saved record. The tests check the steps while the period runs, a null value once
 * the period has ended, and a cleared record after an answer without a period.
 */
package ru.mibetec.model.volume_discount

import app.model.room.AppDatabase
import clock.DefaultClock
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.db.StaticDatabase
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.VolumeDiscountStateResponse
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.volume_discount.remote.VolumeDiscountApi
import ru.mibetec.model.volume_discount.storage.VolumeDiscountStateRecord
import time.Clock
import volumediscount.VolumeDiscountDao

/** C14: the volume discount steps from the stand-in, kept while the period runs and hidden after it. */
@RunWith(RobolectricTestRunner::class)
class VolumeDiscountProviderTest {
    private val apis = SignedInApis().signIn()
    private val database = StaticDatabase.buildDatabase(RuntimeEnvironment.getApplication(), "volume-discount-test")
    /**
     * stored is the only row of the fake table, and null means no record is kept.
     */
    private var stored: VolumeDiscountStateRecord? = null

    /** The user database's volume discount table, the resource states from a Room database. */
    private val registry = object : AppDatabase {
        // loadRecord, saveRecord and clearRecords all read or write the single stored field.
        private val dao = object : VolumeDiscountDao {
            override fun loadRecord() = stored
            override fun saveRecord(record: VolumeDiscountStateRecord) { stored = record }
            override fun clearRecords() { stored = null }
        }
        // Only VolumeDiscountDao is faked here; every other service is delegated to the static
        // database, and the !! throws if it has none.
        @Suppress("UNCHECKED_CAST")
        override fun <S> getService(service: Class<S>): S =
            if (service == VolumeDiscountDao::class.java) dao as S else database.wrapper.getService(service)!!
        // A listener is run once, right away, and is never called again.
        override fun addListener(listener: () -> Unit) = listener()
        override fun clearListeners() = Unit
    }

    @After
    fun tearDown() {
        database.close()
        apis.backend.stop()
    }

    /**
     * clockAt always reports the same instant. now(zone) shows that instant in the given zone, and
     * today uses the time's own zone.
     */
    private fun clockAt(time: DateTime) = object : Clock {
        override fun now() = time
        override fun now(zone: DateTimeZone) = time.withZone(zone)
        override fun today() = time.toLocalDate()
    }

    @Test
    fun stepsComeFromTheServerWhileThePeriodRuns() {
        val state = VolumeDiscountProviderModule().createProvider(apis, registry, DefaultClock)
            .updateVolumeDiscount().blockingGet().value!!
        // toPlainString avoids exponent notation, so the discounts compare as "5" and "10" only if
        // they carry no decimals.
        assertEquals(listOf(10 to "5", 50 to "10"), state.steps.map { it.totalDeliveries to it.totalDiscount.toPlainString() })
    }

    @Test
    fun anEndedPeriodShowsNoDiscountAndTheStoredCopyIsRead() {
        // This clock is fixed at an instant after the period the backend reports.
        val after = clockAt(DateTime(2031, 1, 1, 0, 0, DateTimeZone.UTC))
        // The first provider runs on the real clock and saves the record into stored.
        VolumeDiscountProviderModule().createProvider(apis, registry, DefaultClock).updateVolumeDiscount().blockingGet()
        // The second provider shares the registry and reads with the later clock, so the record is
        // there but no discount is shown.
        assertNull(VolumeDiscountProviderModule().createProvider(apis, registry, after).updateVolumeDiscountIfNeeded().blockingGet().value)
    }

    @Test
    fun anAnswerWithoutAPeriodClearsTheStoredCopy() {
        VolumeDiscountProviderModule().createProvider(apis, registry, DefaultClock).updateVolumeDiscount().blockingGet()
        // The answer carries steps but no period fields.
        val noPeriod = object : VolumeDiscountApi {
            override fun queryVolumeDiscountState() = Single.just(Gson().fromJson(
                """{"volume_discount": {"steps": [{"completed_deliveries_count": 0, "total_deliveries_count": 10, "total_discount_amount": 5}]}}""",
                VolumeDiscountStateResponse::class.java
            ))
        }
        // The factory ignores its arguments and returns the same fake API for any requested class.
        val factory = object : ApiFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> createApi(api: Class<T>, apiType: ApiType, gsonBuilder: GsonBuilder, addInterceptors: Boolean, tag: String) = noPeriod as T
        }
        assertNull(VolumeDiscountProviderModule().createProvider(factory, registry, DefaultClock).updateVolumeDiscount().blockingGet().value)
        // The record saved by the earlier provider is removed, not just left unshown.
        assertNull(stored)
    }
}

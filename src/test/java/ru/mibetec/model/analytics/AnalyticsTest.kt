/*
 * Runs the Analytics facade wired to a real Mibetec analytics system, which sends through the
 * app's own API factory to the local Backend. setUp starts a fresh backend, selects India, builds
 * the system with proxy collaborators and a fixed clock, and then initializes Analytics with it
 * and a recording chat tracker. The config proxy reads clientConfig at every call, so a test can
 * change that config between tracks. Push statuses are queued in an in-memory list through a DAO
 * object. Delivery is asynchronous, so sent polls the backend until the expected events arrive.
 */
package ru.mibetec.model.analytics

import analytics.AnalyticsTracker
import app.state.CaptchaManager
import backend.Backend
import buildinfo.AppConfig
import dao.PushStatusDao
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.device_id.DeviceIdProviderFactory
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.network.ApiFactoryProvider
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.model.analytics.events.AddressSuggestionEvents
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.FillingAddress
import ru.mibetec.model.analytics.events.GeoAddressAutocomplete
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProviderFactory
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsSystem
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.attribution.AttributionRepository
import time.Clock

/**
 * F5, F6: events through the Analytics facade to the stand-in's analytics endpoint, and push statuses synced.
 * A plain Application: App re-initializes the facade whenever its config load ends, which would race this setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    /** The queue of push statuses as the user database's table keeps it. */
    private val queued = mutableListOf<PushStatus>()
    /**
     * delete removes the first equal status, and getAll returns a copy so that callers can delete
     * entries while walking it.
     */
    private val pushStatusDao = object : PushStatusDao {
        override fun insert(pushStatus: PushStatus) { queued += pushStatus }
        override fun delete(pushStatus: PushStatus) { queued -= pushStatus }
        override fun getAll() = queued.toList()
    }
    private val storage = StorageModule().run { provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(context))) }
    private val chatEvents = mutableListOf<String>()
    /**
     * Starts empty, so order-form events are disabled until a test assigns a new map.
     */
    private var clientConfig = emptyMap<String, String>()

    /**
     * Records only event names; the first test uses it to check that an event not naming the chat
     * never reaches it.
     */
    private val chat = object : AnalyticsTracker() {
        override fun getSystemType() = AnalyticsSystemType.CHAT
        override fun logEvent(event: Event) { chatEvents += event.name }
        override fun setUserProperty(property: UserProperty) {}
    }

    /**
     * Answers by method name alone, ignoring arguments; an unlisted method gets null, so only
     * methods returning objects may be left unanswered.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * A fixed time keeps the timestamps in queued statuses and sent events the same on every run.
     */
    private val clock = object : Clock {
        override fun now() = DateTime(2024, 3, 1, 12, 0)
        override fun now(zone: DateTimeZone) = now().withZone(zone)
        override fun today() = now().toLocalDate()
    }

    private lateinit var mibetec: MibetecAnalyticsSystem

    @Before
    fun setUp() {
        // A new backend per test, so each received list starts empty.
        backend = Backend().start()
        // India is selected in storage before any of the objects below are built.
        CountryProvider(storage).selectedCountry = Country.IN
        val apiFactory = ApiFactoryProvider().createApiFactory(
            SessionFactory().createSession(Country.IN, storage), CaptchaManager(), GlobalApiErrorHandler(), Country.IN,
            DeviceIdProviderFactory().createDeviceIdProvider(context)
        )
        // clientConfig is read when the method is called, not captured here, which is what lets a
        // test flip a flag between two tracks.
        val config = answering<AppConfigRepository> { if (it == "getClientConfigDao") AppClientConfig(Country.IN, clientConfig) else null }
        // Never emits, so the system never receives an attribution.
        val attribution = answering<AttributionRepository> { if (it == "getAttributionObservable") Observable.never<Any>() else null }
        // The database proxy serves only the push status DAO; any other getter gets null.
        val database = answering<app.model.room.AppDatabase> { if (it == "getService") pushStatusDao else null }
        mibetec = MibetecAnalyticsProviderFactory().create(apiFactory, attribution, database, clock, config, storage)
        // Analytics gets a separate empty client config; the order-form flag is read through the
        // config proxy.
        Analytics.initialize(context, attribution, mibetec, chat, storage, AppClientConfig(Country.IN, emptyMap<String, String>()), CountryProvider.getInstance())
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The event names the stand-in has received, once [count] of them arrived (or after 3 s). */
    private fun sent(count: Int): List<String> {
        // Polls every 20 ms for up to 3 s and returns whatever has arrived, so a missing event
        // shows up as a list mismatch rather than a hang.
        val until = System.currentTimeMillis() + 3000
        while (backend.received("analytics").size < count && System.currentTimeMillis() < until) Thread.sleep(20)
        return backend.received("analytics").map { it["event_name"].asString }
    }

    @Test
    fun eventReachesTheAnalyticsEndpointWithItsCountry() {
        Analytics.track(GeoAddressAutocomplete(12, 1, null, "standard", "create"))
        assertEquals(listOf("orderForm_addressPicker_geo_autocomplete"), sent(1))
        val data = backend.received("analytics").single()["event_data_json"].asString
        // The event data is passed as the failure message so a mismatch prints the full payload.
        assertTrue(data, data.contains("\"country\":\"in\"") && data.contains("\"address-length\":12"))
        // The chat receives only the events that name it.
        assertEquals(emptyList<String>(), chatEvents)
    }

    @Test
    fun orderFormEventsGoOutOnlyWhenTheConfigEnablesThem() {
        // Tracked while the flag is still off, so it is dropped; only the second event may go out.
        Analytics.track(FillingAddress(1, null, 3, "standard", "create"))
        clientConfig = mapOf("is_order_form_enabled" to "true")
        Analytics.track(FillingAddress(1, null, 4, "standard", "create", 2, AddressSuggestionEvents.Method.MAP))
        // sent(2) waits the full 3 s because only one event arrives; the single name in the list
        // shows the first event was never sent.
        assertEquals(listOf("filling_address"), sent(2))
        assertTrue(backend.received("analytics").single()["event_data_json"].asString.contains("\"method\":\"map\""))
    }

    @Test
    fun pushStatusesQueueUntilSynced() {
        // The test expects a send and a screen for the same id to queue a "delivered" and then a
        // "read" status.
        mibetec.sendEvent("push-1").andThen(mibetec.sendScreen("push-1")).blockingAwait()
        // Flushing the queue reports true once the statuses are accepted.
        assertTrue(mibetec.observeEvents().blockingGet())
        // The statuses reach the backend in queue order, and each is deleted from the queue once
        // sent.
        assertEquals(listOf("delivered", "read"), backend.received("update-push-delivery-status").map { it["delivery_state"].asString })
        assertEquals(emptyList<PushStatus>(), queued)
    }
}

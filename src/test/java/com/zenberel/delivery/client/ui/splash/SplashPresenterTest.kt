/*
 * Runs SplashPresenter against hand-written collaborators that record each view call and each
 * startup run into one shared list, so every test checks the exact order of events. The country
 * provider is the real one, built over the Robolectric application's JSON storage, so the
 * selection saved there decides the route the presenter takes. Before each test, RxJava's
 * computation scheduler is replaced by a TestScheduler, and it is reset afterwards. As a result,
 * any delayed step on that scheduler fires only when a test advances virtual time.
 */
package com.zenberel.delivery.client.ui.splash

import android.content.Context
import buildinfo.AppConfig
import com.zenberel.delivery.client.model.initialization.Initializer
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.model.country.CountryProviderFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.client.ui.chat.ChatMessengerFacade
import ru.mibetec.model.attribution.AttributionRepository
import ru.mibetec.model.attribution.local.Attribution

@RunWith(RobolectricTestRunner::class)
class SplashPresenterTest {
    /**
     * Ordered log shared by the view and the initializer. Tests compare it as a whole list, so an
     * extra or duplicated call fails them just as a missing one does.
     */
    private val shown = mutableListOf<String>()
    /**
     * Virtual clock handed to RxJava as the computation scheduler; nothing scheduled on it runs
     * until advanceTimeBy is called.
     */
    private val time = TestScheduler()

    private val view = object : SplashView {
        override fun proceedToMain(preloadMapView: Boolean) { shown += "main" }
        override fun handleChatDeepLink(roomId: String) { shown += "chat" }
        override fun proceedToWelcome() { shown += "welcome" }
    }

    /**
     * Reports not yet initialized. initialize() logs 'startup' only when its Completable is
     * subscribed, so that entry marks the presenter actually subscribing to it.
     */
    private val initializer = object : Initializer {
        override fun initialize(): Completable = Completable.fromAction { shown += "startup" }
        override fun isInitialized() = false
    }

    private val attribution = object : AttributionRepository {
        override fun getAttribution(): Attribution? = null
        override fun setAttribution(attribution: Attribution?) = TODO()
        override fun getAttributionObservable() = TODO()
        override fun clear() = TODO()
    }

    private val chat = object : ChatMessengerFacade {
        override fun setMessageVisibility(intercept: Boolean) {}
        override fun isChatDeepLink(url: String?) = false
        override fun displayMessenger(context: Context?) = TODO()
        override fun logEvent(eventName: String?, eventData: MutableMap<String, Any>?) = TODO()
        override fun isChatMessage(data: MutableMap<String, String>?, extras: Any?) = TODO()
        override fun handleMessage(data: MutableMap<String, String>?, extras: Any?) = TODO()
        override fun ensureAttributesSynced() = TODO()
        override fun ensureInitialized() = TODO()
        override fun onApplicationCreated() = TODO()
        override fun handleChatDeepLink(url: String?, context: Context?) = TODO()
        override fun observeUnreadConversationCount() = TODO()
        override fun getUnreadConversationCount() = TODO()
    }

    /**
     * The real provider over app storage, so a selection written by a test is what the presenter
     * reads back.
     */
    private val countries: CountryProviderContract = StorageModule().run {
        CountryProviderFactory().createProvider(
            provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(RuntimeEnvironment.getApplication())))
        )
    }

    @Before
    fun globalApp() {
        // Every test runs with the shared AppConfig set to the global region.
        AppConfig.region = "global"
        // Routes every computation-scheduler use to the virtual clock; reset() undoes this after
        // each test.
        RxJavaPlugins.setComputationSchedulerHandler { time }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Builds the presenter with null as its last dependency and attaches the recording view; the
     * attach is what triggers the routing checked below.
     */
    private fun start() = SplashPresenter(initializer, countries, attribution, chat, null).attachView(view)

    @Test
    fun freshInstallGoesToWelcome() {
        // With no confirmed country in fresh storage, attaching shows welcome at once, without
        // running startup or waiting on the clock.
        start()
        assertEquals(listOf("welcome"), shown)
    }

    @Test
    fun chosenCountryRunsStartupThenOpensMain() {
        // Selecting and confirming a country makes attach run startup instead of showing welcome.
        countries.selectedCountry = Country.IN
        countries.isCountrySelectionConfirmed = true
        start()
        // Startup has run but main is not shown yet: the hand-off is waiting on the virtual clock.
        assertEquals(listOf("startup"), shown)
        // 1500 ms of virtual time is enough for the delayed step to fire; the test does not pin
        // its exact length.
        time.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
        assertEquals(listOf("startup", "main"), shown)
    }
}

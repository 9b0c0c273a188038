/*
 * Drives the presenter built by WelcomeScreenPresenterFactory over three collaborators: the real
 * country provider on the app's JSON storage, an initializer that logs 'startup', and a config
 * repository whose server config always fails with IOException. The view logs its loading,
 * country-selection, next-screen and main calls into a shared list, which each test compares
 * whole. Before each test, the IO scheduler is replaced by trampoline so work the presenter puts
 * there runs at once on the test thread; reset() restores the schedulers afterwards. Tests call
 * onViewStart first, then the click handlers, in the order a screen would.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import com.zenberel.delivery.client.model.initialization.Initializer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderFactory
import ru.mibetec.base.storage.StorageModule
import ru.mibetec.model.appconfig.AppConfigRepository

@RunWith(RobolectricTestRunner::class)
class WelcomeScreenPresenterTest {
    /**
     * Order log; title, subtitle and icon calls are not recorded.
     */
    private val shown = mutableListOf<String>()

    private val countries = StorageModule().run {
        CountryProviderFactory().createProvider(
            provideJsonStorage(provideJsonFileAccess(provideRawDataAccess(RuntimeEnvironment.getApplication())))
        )
    }

    private val startup = object : Initializer {
        override fun initialize(): Completable = Completable.fromAction { shown += "startup" }
        override fun isInitialized() = false
    }

    /** The server's config cannot be fetched: the device is offline. */
    private val offlineConfig = object : NetworkResource {
        override fun update(): Single<NetworkResource.Snapshot> = Single.error(IOException("offline"))
        override fun loadFromCache() = TODO()
        override fun getCachedValue() = TODO()
        override fun observeSnapshots(): Observable<NetworkResource.Snapshot> = TODO()
    }

    private val appConfig = object : AppConfigRepository {
        // Only the server config resource is reachable; the other members throw
        // NotImplementedError.
        override fun getServerConfigResource() = offlineConfig
        override fun observeConfig() = TODO()
        override fun observeClientConfig() = TODO()
        override fun getServerConfigDao() = TODO()
        override fun getClientConfigDao() = TODO()
        override fun getClientConfigResource() = TODO()
    }

    private val view = object : WelcomeScreenView {
        override fun showTitle(textId: Int, selectedCountry: Country) {}
        override fun showSubtitle(textId: Int, selectedCountry: Country) {}
        override fun showTextWithIcon(textId: Int, iconId: Int, selectedCountry: Country) {}
        override fun showLoading(isLoading: Boolean) { shown += "loading" }
        override fun openCountrySelection() { shown += "countries" }
        override fun proceedToNextScreen() { shown += "country setup" }
        override fun navigateToMain() { shown += "main" }
    }

    /**
     * Shared by the tests that need no special initializer.
     */
    private val presenter = WelcomeScreenPresenterFactory().createPresenter(countries, startup, appConfig)

    @Before
    fun sameThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun continueConfirmsTheDetectedCountryAndOpensMainEvenOffline() {
        presenter.onViewStart(view)
        presenter.onContinueClick()
        // Continue confirms the country even though the server config failed.
        assertTrue(countries.isCountrySelectionConfirmed)
        assertEquals(countries.detectDefaultCountry(), countries.selectedCountry)
        // showLoading logs any value it gets, so a single 'loading' means it was called once; the
        // config failure adds nothing before startup and main.
        assertEquals(listOf("loading", "startup", "main"), shown)
    }

    @Test
    fun startupStoppedWithTheScreenGoesOnWhenItStartsAgain() {
        // A startup that completes only when the test calls onComplete.
        val slowStartup = CompletableSubject.create()
        val presenter = WelcomeScreenPresenterFactory().createPresenter(countries, object : Initializer {
            override fun initialize(): Completable = slowStartup
            override fun isInitialized() = false
        }, appConfig)
        presenter.onViewStart(view)
        presenter.onContinueClick()
        // Detached mid-startup; the next onViewStart logs loading again.
        presenter.detachView()
        presenter.onViewStart(view)
        // Completing after the second start leads to main exactly once. 'startup' never appears
        // because this initializer does not log it.
        slowStartup.onComplete()
        assertEquals(listOf("loading", "loading", "main"), shown)
    }

    @Test
    fun anotherCountryGoesToItsOwnSetup() {
        presenter.onViewStart(view)
        presenter.onSelectCountryClick()
        // Picks the first country that differs from the detected one, so the selection is a real
        // change.
        presenter.onCountrySelected(Country.entries.first { it != countries.detectDefaultCountry() })
        presenter.onContinueClick()
        // A different country goes to its own setup, with no loading, startup or main.
        assertEquals(listOf("countries", "country setup"), shown)
    }
}

/*
 * Checks the onboarding presenter with shared strings and storage, a CountryProvider over that
 * storage, the global AppConfig object, an ApplicationRestarter on the Robolectric application,
 * and a DataCleaner that only counts calls. The view records mode, page count and scroll targets
 * in order. The single test sets region and country first, then attaches, loads, presses Next and
 * presses Finish. It then checks the recorded sequence, the country reset, one clean-up and a
 * started activity.
 */
package ru.mibetec.client.ui.onboarding

import app.cleanup.DataCleaner
import buildinfo.AppConfig
import com.zenberel.delivery.client.login_ui.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restart.ApplicationRestarter
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider

/** B4: the carousel gets its three pages and Next moves one on; finishing drops the chosen country, clears the data and restarts the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingPresenterTest {

    private val standIn = AccountStandIn()
    private val countries = CountryProvider(standIn.storage)
    private val shown = mutableListOf<String>()
    private var cleared = 0

    private val view = object : OnboardingView {
        override fun setSkipCaption(text: String) = Unit
        override fun measureItems(items: List<OnBoardingItem>) { shown += "pages " + items.size }
        override fun setGlobalMode() { shown += "global" }
        override fun applyItemsToAdapter(images: List<OnBoardingItem>) = Unit
        override fun setLegacyMode() { shown += "legacy" }
        override fun smoothScrollToPosition(position: Int) { shown += "to $position" }
        override fun setNextCaption(text: String) = Unit
        override fun setAcceptCaption(text: String) = Unit
    }

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh presenter and cleaner
     * counter.
     */
    private val presenter = OnboardingPresenter(
        standIn.strings, AppConfig, countries, ApplicationRestarter(RuntimeEnvironment.getApplication()),
        object : DataCleaner { override fun clear() { cleared++ } }
    )

    @After
    fun tearDown() {
        // The view is detached before the backend is stopped.
        presenter.detachView(view)
        standIn.stop()
    }

    @Test
    fun pagesThenFinishRestartsWithoutTheCountry() {
        // AppConfig is a process-wide object, so the region set here persists after this test in
        // the same process.
        AppConfig.region = "" // a regional build (the App starts as the global one)
        countries.selectedCountry = Country.MX
        countries.isCountrySelectionConfirmed = true
        presenter.attachView(view)
        presenter.loadItems()
        presenter.onNextClicked()
        presenter.onFinishClicked()

        // A regional build records legacy mode. measureItems reports three pages, and one Next
        // from the first page scrolls to position 1.
        assertEquals(listOf("legacy", "pages 3", "to 1"), shown)
        // Finishing must leave the country changed from MX and no longer confirmed.
        assertNotEquals(Country.MX, countries.selectedCountry)
        assertFalse(countries.isCountrySelectionConfirmed)
        assertEquals(1, cleared)
        // A non-null next started activity shows that the restarter launched something.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}

package com.zenberel.delivery.client.ui.welcome.welcome

import com.zenberel.delivery.client.login_ui.AccountStandIn
import com.zenberel.delivery.client.model.initialization.Initializer
import io.reactivex.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider

/** B1, welcome step: continuing with the detected country starts the app; another country goes to its own setup first. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenPresenterTest {

    private val standIn = AccountStandIn()
    private val countries = CountryProvider(standIn.storage)
    private val shown = mutableListOf<String>()
    private var initialized = 0

    private val startup = object : Initializer {
        override fun initialize() = Completable.fromAction { initialized++ }
        override fun isInitialized() = initialized > 0
    }

    private val view = object : WelcomeScreenView {
        override fun showTitle(textId: Int, selectedCountry: Country) { shown += "title ${selectedCountry.name}" }
        override fun showSubtitle(textId: Int, selectedCountry: Country) = Unit
        override fun showTextWithIcon(textId: Int, iconId: Int, selectedCountry: Country) = Unit
        override fun showLoading(isLoading: Boolean) = Unit
        override fun openCountrySelection() { shown += "countries" }
        override fun proceedToNextScreen() { shown += "next" }
        override fun navigateToMain() { shown += "main" }
    }

    private val presenter = WelcomeScreenPresenter(countries, startup, standIn.config).also { it.onViewStart(view) }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun detectedCountryIsConfirmedAndTheAppStarts() {
        presenter.onContinueClick()

        assertEquals(countries.detectDefaultCountry(), countries.selectedCountry)
        assertTrue(countries.isCountrySelectionConfirmed)
        assertEquals(1, initialized)
        assertEquals(listOf("title ${countries.detectDefaultCountry().name}", "main"), shown)
    }

    @Test
    fun anotherCountryGoesToItsOwnSetup() {
        presenter.onSelectCountryClick()
        presenter.onCountrySelected(Country.MX)
        presenter.onContinueClick()

        assertEquals(Country.MX, countries.selectedCountry)
        assertEquals(0, initialized)
        assertEquals(listOf("countries", "next"), shown.drop(1))
    }
}

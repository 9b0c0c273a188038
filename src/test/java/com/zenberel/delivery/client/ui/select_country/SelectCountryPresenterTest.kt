/*
 * Checks SelectCountryPresenter's choose, confirm and store flow. It uses a real CountryProvider
 * over AccountStandIn's storage, a PushTokenManager that yields one fixed token, and a DataCleaner
 * that only counts its calls. The view writes the selected names of each shown list, each
 * confirmation request and each restart argument into shown. Tests click a CountryItem, then
 * confirm or cancel, and check the stored country, the confirmation flag, the clear count and the
 * logged sequence.
 */
package com.zenberel.delivery.client.ui.select_country

import app.cleanup.DataCleaner
import com.zenberel.delivery.client.login_ui.AccountStandIn
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import model.CountryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken

/** B2: another country is chosen, confirmed and stored, the old data cleared and the app restarted; a cancel keeps the country. */
@RunWith(RobolectricTestRunner::class)
class SelectCountryPresenterTest {

    private val standIn = AccountStandIn()
    private val countries = CountryProvider(standIn.storage)
    private val shown = mutableListOf<String>()
    private var cleared = 0

    private val view = object : SelectCountryView {
        // Only items marked selected are kept, joined by name, so "list MX" means MX alone is
        // marked.
        override fun showCountries(countries: List<CountryItem>) { shown += "list " + countries.filter { it.selectedCountry }.joinToString { it.country.name } }
        override fun showTitle(titleRes: Int, country: Country) = Unit
        override fun restartApp(restartProcess: Boolean) { shown += "restart $restartProcess" }
        override fun returnSelectedCountry(country: CountryItem) = Unit
        override fun showProgress(message: String) = Unit
        override fun hideProgress() = Unit
        override fun displaySelectionConfirmation(title: String, text: String, okText: String, cancelText: String) { shown += "confirm?" }
    }

    private val pushTokens = object : PushTokenManager {
        override fun getTokenSubject(): Single<Any> = Single.just(PushToken("token-1", PushToken.Type.FIREBASE))
        // Never emits, so nothing from the token store reaches the presenter during a test.
        override fun getTokenStore(): Observable<Any> = Observable.never()
        override fun registerToken(pushToken: PushToken) = Unit
        override fun sendTokenToServer(pushToken: PushToken, forceSend: Boolean): Completable = Completable.complete()
    }

    /**
     * Whatever the presenter shows when the view is attached comes first in shown, which is why
     * the tests compare shown.drop(1).
     */
    private val presenter = SelectCountryPresenter(countries, false, standIn.strings, pushTokens, object : DataCleaner {
        override fun clear() { cleared++ }
    }).also { it.attach(view) }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Every item is built unselected, so which entry ends up marked comes from the presenter
     * alone.
     */
    private fun item(country: Country) = CountryItem(country, country.countryNameEnglish, 0, false)

    @Test
    fun anotherCountryIsConfirmedStoredAndTheAppRestarts() {
        presenter.onCountryClicked(item(Country.MX))
        presenter.onSelectionConfirmed()

        // Confirming stores MX, sets the confirmation flag and clears data exactly once, and the
        // log ends with restart true.
        assertEquals(Country.MX, countries.selectedCountry)
        assertTrue(countries.isCountrySelectionConfirmed)
        assertEquals(1, cleared)
        assertEquals(listOf("list MX", "confirm?", "restart true"), shown.drop(1))
    }

    @Test
    fun theDefaultCountryChosenBackIsStored() {
        // The stored country is moved first to the first other country with isGlobalAppAvailable,
        // so clicking the detected default is a real change.
        val default = countries.detectDefaultCountry()
        countries.selectedCountry = Country.entries.first { it.isGlobalAppAvailable && it != default }
        presenter.onCountryClicked(item(default))

        assertEquals(default, countries.selectedCountry)
        // Choosing the default back ends with restart false, unlike the confirmed change above,
        // which ends with restart true.
        assertEquals("restart false", shown.last())
    }

    @Test
    fun cancelledChoiceKeepsTheCountry() {
        val before = countries.selectedCountry
        presenter.onCountryClicked(item(Country.MX))
        presenter.onSelectionCancelled()

        assertEquals(before, countries.selectedCountry)
        assertEquals(0, cleared)
        // After the cancel, the list is shown again with IN marked, the selection held before the
        // click in this setup, and nothing is cleared.
        assertEquals(listOf("list MX", "confirm?", "list IN"), shown.drop(1))
    }
}

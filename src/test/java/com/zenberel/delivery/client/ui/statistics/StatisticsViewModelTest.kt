/*
 * Builds a StatisticsViewModel by hand over the statistics provider of a signed-in API session and
 * checks the pages it produces. The country is fixed to India throughout, translations are empty
 * and the time zone is UTC, so the result depends only on the orders a test creates. loaded()
 * attaches the model and polls until its state leaves Initial and Loading, and each test then
 * inspects the returned ContentState. The session's backend is stopped after every test.
 */
package com.zenberel.delivery.client.ui.statistics

import app.translations.StatusFormatter
import clock.DefaultClock
import currency.input.CurrencyFormatFactory
import java.util.Locale
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.formatter.date.DateFormatterFactory
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.translations.Translations
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.statistics.StatisticsProviderFactory
import timezone.TimeZoneProvider
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.ContentState

/** B17: the statistics screen's model over the stand-in: all-time page first, then the months; none yet shows the empty state. */
@RunWith(RobolectricTestRunner::class)
class StatisticsViewModelTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own signed-in session. Its
     * backend receives the orders created and is stopped in stop().
     */
    private val apis = SignedInApis().signIn()

    @After
    fun stop() = apis.backend.stop()

    private fun viewModel(): StatisticsViewModel {
        val app = RuntimeEnvironment.getApplication()
        val country = Country.IN
        // Formatter over an empty translation list. Reading translationsResource throws, so any
        // use of it fails the test.
        val strings = StatusFormatter(object : Translations {
            override val translations = emptyList<ru.mibetec.base.translations.local.Translation>()
            override val translationsResource: NetworkResource get() = throw UnsupportedOperationException()
        }, app, Locale.ENGLISH)
        // Every country member answers the same country, and the selection is already confirmed.
        val countries = object : CountryProviderContract {
            override var selectedCountry: Country? = country
            override var isCountrySelectionConfirmed = true
            override val currentCountry = country
            override fun detectDefaultCountry() = country
        }
        val zone = object : TimeZoneProvider {
            // UTC makes the month an order falls into independent of the zone of the machine
            // running the test.
            override val timeZone: DateTimeZone = DateTimeZone.UTC
        }
        return StatisticsViewModel(
            StatisticsProviderFactory().createStatisticsProvider(apis),
            CurrencyFormatFactory().createProvider(country),
            DateFormatterFactory().createDateFormatter(country, zone, DefaultClock),
            countries,
            strings,
        )
    }

    /** Attaches the model and lets its load finish. */
    private fun loaded(): ContentState {
        val vm = viewModel()
        vm.attach()
        // Polls up to 50 times, 50 ms apart (about 2.5 s). Each round runs the main looper, then
        // returns as soon as the state is neither Initial nor Loading.
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (vm.currentState().contentState !is ContentState.Initial && vm.currentState().contentState !is ContentState.Loading) {
                return vm.currentState().contentState
            }
            // Gives work off the main thread time to progress between looper passes.
            Thread.sleep(50)
        }
        // If the load never finishes, the still-pending state is returned, and the caller's cast
        // or class check fails.
        return vm.currentState().contentState
    }

    @Test
    fun ordersShowAsAllTimeThenMonthPages() {
        // One order is created through the API before the model loads, so the statistics have
        // data.
        apis.post("create-order", """{"vehicle_type_id": 1, "matter": "Documents",
            "points": [{"address": "1 Janpath, New Delhi"}, {"address": "10 Connaught Place, New Delhi"}]}""")

        val pages = (loaded() as ContentState.Loaded).pages

        // Two pages come back: the all-time page first, then a page that is not all-time.
        assertEquals(listOf(true, false), pages.map { it.period == StatisticsViewState.StatisticsPage.Period.AllTime })
        // Both pages count the same single order.
        assertEquals(listOf("1", "1"), pages.map { it.ordersCount })
        // The all-time page starts out selected.
        assertEquals(true, pages.first().selected)
    }

    @Test
    fun noOrdersShowTheEmptyState() {
        // Compares classes, so a failure reports the class of the state actually reached.
        assertEquals(ContentState.LoadedAndEmpty::class, loaded()::class)
    }
}

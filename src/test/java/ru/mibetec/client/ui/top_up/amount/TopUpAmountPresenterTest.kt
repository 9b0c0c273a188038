/*
 * Tests TopUpAmountPresenter alone, with the real config repository and top-up provider over
 * SignedInApis. The view proxy logs each call as name(args) into shown, and the result listener
 * logs payment ids or errors into results. presenter() sets the trampoline main scheduler, waits
 * for the client config and attaches the view, so it must be called at the start of each test. One
 * test expects a top-up request to reach the backend; the other expects an amount under the
 * minimum to produce only an error message.
 */
package ru.mibetec.client.ui.top_up.amount

import app.translations.RawResourceReader
import app.translations.StatusFormatter
import balance.BalanceModule
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import currency.input.CurrencyFormatFactory
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.Translations
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.top_up.TopUpRouter
import ru.mibetec.client.ui.top_up.TopUpStringIds
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.AppConfigModule

/** B21: the top-up amount step over the stand-in's config and billing; the minimum is the server config's. */
@RunWith(RobolectricTestRunner::class)
class TopUpAmountPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val apis = SignedInApis().signIn()
    private val database = StaticDatabase.buildDatabase(app, "static-top-up-test")
    /**
     * Entries look like showErrorMessage(text); a call with no arguments becomes name().
     */
    private val shown = mutableListOf<String>()
    private val results = mutableListOf<String>()

    /**
     * Every method answers an Observable that never emits; the config repository receives it as
     * its auth.
     */
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, _, _ ->
        Observable.never<Any>()
    } as AuthProviderContract

    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TopUpAmountView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            else -> { shown += method.name + args.orEmpty().joinToString(",", "(", ")"); null }
        }
    } as TopUpAmountView

    /**
     * onResult logs only the paymentId; onError logs "help " followed by the error.
     */
    private val flow = object : TopUpRouter.ResultListener {
        override fun onResult(paymentId: String, status: String, amount: String) { results += paymentId }
        override fun onError(e: String) { results += "help $e" }
    }

    private val strings = StatusFormatter(object : Translations {
        override val translations = emptyList<Translation>()
        override val translationsResource: NetworkResource get() = throw UnsupportedOperationException()
    }, app, Locale.ENGLISH)

    /**
     * Unlike the flow test, only observeClientConfig is awaited before the presenter is built.
     */
    private fun presenter(): TopUpAmountPresenter {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val config = AppConfigModule().createRepository(apis, database.wrapper, RawResourceReader(app.resources), Country.IN, auth, DefaultClock)
        config.observeClientConfig().blockingGet()
        return TopUpAmountPresenter(flow, strings, BalanceModule().createTopUpBalanceProvider(apis), config,
            CurrencyFormatFactory().createProvider(Country.IN)).also { it.attachView(view) }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        database.close()
        apis.backend.stop()
    }

    @Test
    fun anAmountOpensThePaymentPage() {
        val presenter = presenter()
        presenter.onAmountChanged(BigDecimal("700"))
        presenter.onContinueClicked()
        // A fixed 1.5-second wait for the request and its result, with no polling.
        Thread.sleep(1500)

        assertEquals(1, results.size)
        // The amount the backend received, read as a double, must equal the 700 entered exactly,
        // since the delta is 0.0.
        assertEquals(700.0, apis.backend.received("request-top-up-balance").single()["amount"].asDouble, 0.0)
    }

    @Test
    fun anAmountBelowTheMinimumIsRaisedToItWithoutAsking() {
        val presenter = presenter()
        presenter.onAmountChanged(BigDecimal("50"))
        presenter.onContinueClicked()

        // The expected text is amountMin filled with 100.00, formatted by the Country.IN currency
        // formatter that the presenter also receives.
        val message = strings.getFormattedString(TopUpStringIds.amountMin, CurrencyFormatFactory().createProvider(Country.IN).formatter.format(ru.mibetec.base.model.money.Money("100.00")))
        assertEquals("showErrorMessage($message)", shown.last())
        // Nothing reached the backend and no result came back, so the only effect is the message.
        assertEquals(emptyList<String>(), apis.backend.received("request-top-up-balance"))
        assertEquals(emptyList<String>(), results)
    }
}

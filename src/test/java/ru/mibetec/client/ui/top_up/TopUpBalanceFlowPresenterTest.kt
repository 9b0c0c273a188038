/*
 * Runs the top-up flow end to end. TopUpBalanceFlowPresenter sits on a real Cicerone router, the
 * amount step uses the billing provider over SignedInApis, and the payment step is built when the
 * flow's TopUpRouter is asked for the payment screen. Navigation commands are logged into screens
 * by screen key, the view's exit call sets exited, and the auth proxy counts user refreshes. topUp
 * must run before any assertion. The tests compare the screens visited, whether the flow exited,
 * the refresh count and the balance read back from the client profile.
 */
package ru.mibetec.client.ui.top_up

import app.translations.RawResourceReader
import app.translations.StatusFormatter
import balance.BalanceModule
import clock.DefaultClock
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.gson.JsonParser
import com.zenberel.delivery.client.db.StaticDatabase
import currency.input.CurrencyFormatFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Locale
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.Translations
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountView
import ru.mibetec.client.ui.top_up.payment.TopUpPaymentPresenter
import ru.mibetec.client.ui.top_up.payment.TopUpPaymentView
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.appconfig.AppConfigModule

/**
 * B21: the top-up flow over the stand-in, its steps joined as the flow joins them: the amount step
 * opens the payment page, whose end decides the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpBalanceFlowPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val apis = SignedInApis().signIn()
    /**
     * A named static database on the Robolectric application, closed in tearDown.
     */
    private val database = StaticDatabase.buildDatabase(app, "static-top-up-flow-test")
    private val screens = mutableListOf<String>()
    private var exited = false
    /**
     * fetchCurrentUser uses Single.fromCallable, so the count rises on each subscription rather
     * than on each call; the paid case expects exactly one.
     */
    private var userRefreshes = 0

    /**
     * getCurrentUser answers null, fetchCurrentUser answers an empty OptionalValue, and every
     * other method answers an Observable that never emits or completes.
     */
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentUser" -> null
            "fetchCurrentUser" -> Single.fromCallable { userRefreshes++; OptionalValue<Any>() }
            else -> Observable.never<Any>()
        }
    } as AuthProviderContract

    /**
     * Has no translations, and reading translationsResource throws, so any path that needs it
     * fails the test.
     */
    private val strings = StatusFormatter(object : Translations {
        override val translations = emptyList<Translation>()
        override val translationsResource: NetworkResource get() = throw UnsupportedOperationException()
    }, app, Locale.ENGLISH)

    /**
     * Built on first use inside topUp, when the flow is constructed. Both config observations are
     * awaited, so the presenters read loaded values.
     */
    private val config by lazy {
        AppConfigModule().createRepository(apis, database.wrapper, RawResourceReader(app.resources), Country.IN, auth, DefaultClock)
            .also { it.observeConfig().blockingGet(); it.observeClientConfig().blockingGet() }
    }

    /** The flow's screens, by name; the payment step is started the way its screen starts its presenter. */
    private var payment: TopUpPaymentPresenter? = null
    /**
     * Set by openPayment to the payment page address, which topUp then requests from the backend
     * directly.
     */
    private var pageUrl = ""
    private lateinit var flow: TopUpBalanceFlowPresenter
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var flowView: TopUpFlowView

    /**
     * Only screenKey is read, by the navigator installed in topUp.
     */
    private fun screen(name: String) = object : Screen { override val screenKey = name }

    private val router = object : TopUpRouter {
        // The names logged for each router call are the keys given here, e.g. openSupport yields
        // "amount".
        override fun openCards() = screen("email")
        override fun openSupport() = screen("amount")
        override fun openUrl(url: String) = screen("web $url")
        // Besides returning the "payment" screen, it records the URL and builds the payment step
        // with the same config, flow and strings; topUp polls until payment is set.
        override fun openPayment(paymentUrl: String, successUrl: String, failUrl: String): Screen {
            pageUrl = paymentUrl
            payment = TopUpPaymentPresenter(config, flow, strings, paymentUrl, successUrl, failUrl)
            return screen("payment")
        }
    }

    /**
     * A view for any interface that ignores every call except exit, which sets exited; hashCode
     * and equals keep identity semantics.
     */
    private fun <V> viewOf(type: Class<V>): V = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            "exit" -> { exited = true; null }
            else -> null
        }
    })

    @After
    fun tearDown() {
        // Undoes the main-scheduler override set in topUp, so it cannot carry into later tests.
        RxAndroidPlugins.reset()
        database.close()
        apis.backend.stop()
    }

    /** Opens the flow, enters [amount] on its first step and lets the payment page run to its end. */
    private fun topUp(amount: String) {
        // With trampoline, work scheduled for the main thread runs at once on the calling thread.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val cicerone = Cicerone.create()
        // Forward and Replace log their screen key; any other command, a back step for instance,
        // is logged as "back".
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                commands.forEach {
                    when (it) {
                        is Forward -> screens += it.screen.screenKey
                        is Replace -> screens += it.screen.screenKey
                        else -> screens += "back"
                    }
                }
            }
        })
        // flow must be assigned before the amount step continues, because openPayment passes it to
        // the payment presenter.
        flow = TopUpBalanceFlowPresenter(cicerone.router, router, config, auth)
        flowView = viewOf(TopUpFlowView::class.java)
        flow.attachView(flowView)

        val amountStep = TopUpAmountPresenter(flow, strings, BalanceModule().createTopUpBalanceProvider(apis), config,
            CurrencyFormatFactory().createProvider(Country.IN))
        amountStep.attachView(viewOf(TopUpAmountView::class.java))
        amountStep.onAmountChanged(BigDecimal(amount))
        amountStep.onContinueClicked()
        // Waits up to 100 × 20 ms, about 2 seconds; if openPayment never runs, the !! below
        // throws.
        repeat(100) { if (payment == null) Thread.sleep(20) }

        val page = payment!!
        page.attachView(viewOf(TopUpPaymentView::class.java))
        // The Location header of the payment page's response is taken as the address the page ends
        // on, and is handed to onPageFinished.
        val end = apis.http.newCall(Request.Builder().url(pageUrl).build()).execute().use { it.header("Location")!! }
        page.onPageFinished(end)
        // Runs whatever the payment step posted to the main looper before the assertions read the
        // results.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads client.balance from the client-profile response as text, e.g. "0.00", so the scale is
     * compared as well.
     */
    private fun balance() = JsonParser.parseString(apis.post("client-profile", "{}")).asJsonObject
        .getAsJsonObject("client")["balance"].asString

    @Test
    fun declinedPaymentReturnsToTheAmount() {
        topUp("700")
        // Declined by default: forward to amount, then payment, then one other command; exit is
        // never called and the balance stays 0.00.
        assertEquals(listOf("amount", "payment", "back"), screens)
        assertEquals(false, exited)
        assertEquals("0.00", balance())
    }

    /** Paid, and at the shipped config's top-up discount threshold (1000), so its 100 extra comes with it. */
    @Test
    fun paidTopUpClosesTheFlowAndRefreshesTheUser() {
        // Makes the backend end payments in success; without this call, as in the declined test,
        // they fail.
        apis.backend.paymentsSucceed()
        topUp("1000")
        // No "back" after payment: the flow exits instead, and the user is refreshed exactly once.
        assertEquals(listOf("amount", "payment"), screens)
        assertEquals(true, exited)
        assertEquals(1, userRefreshes)
        assertEquals("1100.00", balance())
    }
}

package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import android.os.Looper
import app.res.StringIds
import clock.DefaultClock
import com.zenberel.delivery.client.db.UserDatabase
import com.zenberel.delivery.client.login_ui.AccountStandIn
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card.AddBankCardItem
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodItem
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.bank_card.BankCardProvider
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardsNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi
import ru.mibetec.model.paymentmethod.PaymentMethodProvider

/** B19: payment methods in the profile over the stand-in: the configured methods, then the bound cards; a removed card is unbound on the server. */
/** A plain Application: App's own start works in the background on the same storage and raced this test's sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodsProfilePresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = AccountStandIn()
    /**
     * The nanosecond suffix gives each test a database of its own; tearDown closes it.
     */
    private val database = UserDatabase.build(app, "payment-methods-test-${System.nanoTime()}")
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: PaymentMethodsProfileView

    /** Rows as the list would name them: a method by its label, a card by its mask, removable in edit mode. */
    private val rows = object : PaymentMethodViewItemMapper {
        // In edit mode each card gets removeIcon 1, so a card row leaving edit mode differs from
        // its edit-mode copy only in that field.
        override fun mapBankCards(items: List<BankCard>, showRemoveIcon: Boolean) =
            items.map { PaymentMethodItem.BankCard(it.id, it.bankCardNumberMask, null, 0, if (showRemoveIcon) 1 else null) }
        override fun mapPaymentMethods(items: List<PaymentMethod>) = items.map { PaymentMethodItem.Other(it.label, 0) }
    }

    @After
    fun tearDown() {
        database.close()
        standIn.stop()
    }

    /**
     * Logs every call except hashCode and equals as a name and argument list, and returns null.
     */
    private fun <T> recorder(type: Class<T>): T = type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            else -> { shown += method.name to args.orEmpty().toList(); null }
        }
    })

    private fun paymentMethods(): Pair<PaymentMethodsProfilePresenter, BankCardProvider> {
        // Signing in and loading both configs come before the provider and presenter are built, so
        // both start from a signed-in account with configuration in place.
        standIn.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        standIn.config.observeConfig().blockingGet()
        standIn.config.observeClientConfig().blockingGet()
        val api = standIn.apis.createApi(BankCardApi::class.java)
        val cards = BankCardProvider(api, standIn.config, BankCardsNetworkResource(api, database.wrapper, DefaultClock), standIn.auth)
        val presenter = PaymentMethodsProfilePresenter(
            recorder(PaymentMethodsProfileNavigator::class.java), standIn.strings, cards, standIn.auth, rows, PaymentMethodProvider(standIn.config),
        )
        view = recorder(PaymentMethodsProfileView::class.java)
        presenter.attachView(view)
        return presenter to cards
    }

    /** Binds a card the way the binding page does, with the billing side told to accept it. */
    private fun bindCard(cards: BankCardProvider) {
        standIn.backend.paymentsSucceed()
        val page = cards.requestBankCardBinding().blockingGet().bindingUrl
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).build()).execute().close()
    }

    private fun calls(name: String) = shown.filter { it.first == name }.map { it.second }

    /** The presenter observes on the main scheduler: idles the main looper until [done] holds (20 s at most). */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    /**
     * The latest setItems call's only argument, or null before the first one.
     */
    private fun lastItems() = calls("setItems").lastOrNull()?.single() as List<*>?

    /** The stand-in's methods, then the add-card row. */
    private val methods = listOf("cash", "balance", "bank_card", "payment_system").map { PaymentMethodItem.Other(it, 0) } + AddBankCardItem("#${StringIds.addBankCard}")

    @Test
    fun methodsThenCardsAndARemovedCardIsUnboundOnTheServer() {
        val (presenter, cards) = paymentMethods()
        bindCard(cards)
        // onResume starts the load. The test waits until a card row arrives, because earlier
        // setItems calls may carry only the methods.
        presenter.onResume()
        awaitUntil { lastItems().orEmpty().any { it is PaymentMethodItem.BankCard } }
        val listed = lastItems()!!
        assertEquals(PaymentMethodItem.Other("cash", 0), listed.first())
        val bound = listed.filterIsInstance<PaymentMethodItem.BankCard>().single()

        presenter.startEditMode()
        // In edit mode the list shows just the bound card, with its remove icon.
        assertEquals(listOf(bound.copy(removeIcon = 1)), calls("setItems").last().single())
        presenter.onBankCardRemoveClick(bound.id)
        // Success alone is not enough: the list must also have dropped back to the methods.
        awaitUntil { calls("onSuccess").isNotEmpty() && lastItems() == methods }

        // The server got exactly one unbind, carrying the removed card's id.
        assertEquals(listOf(bound.id), standIn.backend.received("unbind-bank-card").map { it["bank_card_id"].asInt })
        assertEquals(listOf(listOf<Any?>("#${StringIds.cardRemoved}")), calls("onSuccess"))
        // With no card left there is nothing to edit: the list is back to the methods alone.
        assertEquals(methods, calls("setItems").last().single())
        // Of the calls ending in EditTextView, the last one hides the edit control.
        assertEquals("hideEditTextView", shown.last { it.first.endsWith("EditTextView") }.first)
    }

    @Test
    fun aDeclinedBindingLeavesOnlyTheMethodsAndAFailedRemovalShowsTheError() {
        val (presenter, cards) = paymentMethods()
        // The binding is requested, but the billing side is never told to succeed, so no card is
        // bound.
        cards.requestBankCardBinding().blockingGet()
        presenter.onResume()
        awaitUntil { lastItems() != null }
        assertEquals(methods, lastItems())

        presenter.onBankCardRemoveClick(404)
        awaitUntil { calls("onError").isNotEmpty() }

        assertEquals(listOf(listOf<Any?>("#${StringIds.genericError}")), calls("onError"))
        assertEquals(0, calls("onSuccess").size)
    }
}

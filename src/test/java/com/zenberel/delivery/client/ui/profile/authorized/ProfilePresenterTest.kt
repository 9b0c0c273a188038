package com.zenberel.delivery.client.ui.profile.authorized

import app.res.ViewIds
import app.translations.RawResourceReader
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.login_ui.AccountStandIn
import currency.input.CurrencyFormatFactory
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import phone.PhoneFormatUtils
import profile.ProfileItemViewModel
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.white_label.WhiteLabelPromotionControl
import ru.mibetec.client.model.white_label.WhitelabelProvider
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionsProvider
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi

/** B13: the signed-in profile over the stand-in: who is signed in, and the menu rows the account and config allow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfilePresenterTest {

    /**
     * Robolectric's application gives the database and the resource reader a real Context.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = AccountStandIn()
    /**
     * A database is built per test instance and closed in tearDown.
     */
    private val database = StaticDatabase.buildDatabase(app, "static-profile-test")
    /**
     * Recorded view calls in the order they happened; a call with no arguments is stored with an
     * empty list.
     */
    private val shown = mutableListOf<Pair<String, List<Any?>>>()

    @After
    fun tearDown() {
        database.close()
        standIn.stop()
    }

    /**
     * Makes a dynamic proxy for one interface. hashCode and equals are answered by identity, so
     * the proxy can be kept in sets or compared without reaching `answer`. Every other call goes
     * to `answer` with its method name and arguments, and the result is returned as it is, so it
     * must fit the method's return type.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                else -> answer(method.name, args)
            }
        })

    /**
     * Waits for both config loads and one region-list update before the presenter exists. takeView
     * comes last, so every call the presenter makes on attach is recorded in `shown`.
     */
    private fun profile(): AuthorizedProfilePresenter {
        standIn.config.observeConfig().blockingGet()
        standIn.config.observeClientConfig().blockingGet()
        val api = standIn.apis.createApi(RegionsApi::class.java)
        val regionList = RegionsNetworkResource(api, database.wrapper, RawResourceReader(app.resources), DefaultClock)
        regionList.update().blockingGet()
        val regions = RegionsProvider(api, regionList, standIn.storage)
        // Every method of the promotion control answers false.
        val promotion = proxy(WhiteLabelPromotionControl::class.java) { _, _ -> false }
        val presenter = ProfilePresenterFactory().createPresenter(
            standIn.config, regions, PhoneFormatUtils("91", listOf("+91 [00000] [00000]")), standIn.auth, Country.IN,
            standIn.strings, app, CurrencyFormatFactory().createProvider(Country.IN),
            WhitelabelProvider(standIn.auth, promotion), PaymentMethodProvider(standIn.config),
        )
        // args is null for a view method without parameters; orEmpty turns that into an empty
        // list.
        presenter.takeView(proxy(AuthorizedProfileView::class.java) { name, args -> shown += name to args.orEmpty().toList(); null })
        return presenter
    }

    /**
     * Returns the argument lists of every recorded call with this name, oldest first.
     */
    private fun calls(name: String) = shown.filter { it.first == name }.map { it.second }

    @Suppress("UNCHECKED_CAST")
    private fun rows() = (calls("showItems").last().single() as List<ProfileItemViewModel>).map { it.itemId }

    @Test
    fun aPersonSeesTheirNameAndPhoneAndOpensPaymentMethods() {
        // Signing in comes first, so the presenter is built for this person.
        standIn.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        val presenter = profile()

        // showUserInfo's arguments are the name and the phone number formatted by the mask.
        assertEquals(listOf("Asha", "+91 90000 00001"), calls("showUserInfo").last())
        // All nine rows, in the order the presenter lists them for a signed-in person.
        assertEquals(listOf(ViewIds.profilePersonalData, ViewIds.profileRegion, ViewIds.profileStatistics, ViewIds.profilePaymentMethods,
            ViewIds.profileNotifications, ViewIds.profileReferralProgram, ViewIds.profileNotificationCenter, ViewIds.profileAboutApp, ViewIds.profileDevMenu), rows())

        presenter.onItemClicked(ProfileItemViewModel(ViewIds.profilePaymentMethods, "", 0))
        // One tap on the payment-methods row gives exactly one openPaymentMethods call.
        assertEquals(1, calls("openPaymentMethods").size)
    }

    @Test
    fun aStoreSeesItsEmailAndNoNotificationSettings() {
        // The store account signs in by email through validateCredentials, not by phone.
        standIn.auth.validateCredentials("store@shop.example", "store123").blockingGet()
        profile()

        assertEquals(listOf("Corner Shop", "store@shop.example"), calls("showUserInfo").last())
        // For a store, showUserInfo carries the email in place of a phone, and the notifications
        // row is absent.
        assertEquals(false, ViewIds.profileNotifications in rows())
    }

    @Test
    fun logoutAsksFirstAndThenEndsTheSessionOnTheServer() {
        standIn.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        val presenter = profile()

        // onEditClicked is the call that brings up the logout confirmation; the session stays open
        // until onLogoutClicked.
        presenter.onEditClicked()
        assertEquals(1, calls("showLogoutConfirmation").size)
        presenter.onLogoutClicked()

        // The server got exactly one logout request, and the local auth state no longer counts as
        // signed in.
        assertEquals(1, standIn.backend.received("logout").size)
        assertEquals(false, standIn.auth.isLoggedIn())
    }
}

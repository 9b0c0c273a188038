/*
 * Signs in on the AccountStandIn, loads both configs, and builds the notification settings
 * presenter through its factory. The presenter gets a WhitelabelProvider whose promotion control
 * proxy answers false to every call. settings() and open() are split so a test can change the
 * sender name before the view is attached, or attach again after detaching. The view proxy records
 * each call's name and arguments in shown, and calls() picks out one method's argument lists. The
 * backend's received edit-client requests show what reached the server.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import com.zenberel.delivery.client.login_ui.AccountStandIn
import currency.input.CurrencyFormatFactory
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.white_label.WhiteLabelPromotionControl
import ru.mibetec.client.model.white_label.WhitelabelProvider

/** B22: notification settings over the stand-in: the SMS sender name switch reads and clears the person's name on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClientNotificationSettingsPresenterTest {

    private val standIn = AccountStandIn()
    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: ClientNotificationSettingsView

    @After
    fun stop() = standIn.stop()

    private fun settings(): Pair<ClientNotificationSettingsPresenter, WhitelabelProvider> {
        standIn.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        standIn.config.observeConfig().blockingGet()
        standIn.config.observeClientConfig().blockingGet()
        // Every method of this proxy, hashCode and equals included, returns false.
        val promotion = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WhiteLabelPromotionControl::class.java)) { _, _, _ -> false }
        val whiteLabel = WhitelabelProvider(standIn.auth, promotion as WhiteLabelPromotionControl)
        val presenter = ClientNotificationSettingsPresenterFactory()
            .createPresenter(whiteLabel, standIn.config, standIn.strings, CurrencyFormatFactory().createProvider(Country.IN))
        // The provider is returned as well, so a test can set a sender name before opening the
        // screen.
        return presenter to whiteLabel
    }

    private fun open(presenter: ClientNotificationSettingsPresenter) {
        // hashCode and equals go by identity; other calls are recorded with their arguments, or an
        // empty list, and return null.
        view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientNotificationSettingsView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                else -> { shown += method.name to args.orEmpty().toList(); null }
            }
        } as ClientNotificationSettingsView
        presenter.attachView(view)
    }

    private fun calls(name: String) = shown.filter { it.first == name }.map { it.second }

    @Test
    fun aSetSenderNameIsShownAndSwitchingOffClearsItOnTheServer() {
        val (presenter, whiteLabel) = settings()
        // Saved on the server before the view attaches, so the screen opens with the switch on.
        whiteLabel.changeWhitelabel("Asha Foods").blockingGet()
        open(presenter)
        assertEquals(listOf<Any?>(true), calls("setWhitelabelSwitchEnabled").last())

        // Switching off sends an empty sender name and leaves the stored user without one.
        presenter.onSwitchChanged(false)

        assertEquals("", standIn.backend.received("edit-client").last()["sender_name_for_recipients"].asString)
        assertEquals(true, standIn.auth.getCurrentUser()!!.senderNameForRecipients.isNullOrEmpty())
        assertEquals(emptyList<Any>(), calls("displayError"))
    }

    @Test
    fun switchingOnWithoutANameOpensTheChooserAndSendsNothing() {
        val (presenter, _) = settings()
        open(presenter)
        assertEquals(listOf<Any?>(false), calls("setWhitelabelSwitchEnabled").last())

        presenter.onSwitchChanged(true)

        // The chooser opens with a single null argument, and no edit-client request is sent.
        assertEquals(listOf(listOf<Any?>(null)), calls("openWhitelabelDialog"))
        assertEquals(0, standIn.backend.received("edit-client").size)
    }

    /** The close tap goes back once: the screen made anew, as after a rotation, is not sent back again. */
    @Test
    fun closingGoesBackOnlyOnce() {
        val (presenter, _) = settings()
        open(presenter)
        // Closing, detaching and attaching again imitate a rotation after the tap; the backPress
        // count must stay at one.
        presenter.onCloseClicked()
        presenter.detachView(view)
        open(presenter)

        assertEquals(1, calls("backPress").size)
    }
}

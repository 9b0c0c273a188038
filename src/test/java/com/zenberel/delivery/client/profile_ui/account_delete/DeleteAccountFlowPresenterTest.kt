/*
 * Runs DeleteAccountFlowPresenter against the AccountStandIn's auth and strings, with a Cicerone
 * router whose navigator records each command in shown. A Replace command adds its screen key and
 * any other command adds exit. The view is a dynamic proxy that adds each call's method name and
 * arguments to the same list, so one list shows navigation and view output in order. deleteFlow
 * signs in before building the presenter, then attaches the view and drains the main looper. Each
 * test requests an SMS code for account deletion before sending a code to the presenter.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import app.res.StringIds
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.AccountStandIn
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.client.model.auth.AuthProviderContract.AuthResult
import ru.mibetec.client.model.auth.AuthProviderContract.SmsRequestSource

/** B16: deleting the account over the stand-in: the SMS code sent to the signed-in phone confirms it, then the session ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountFlowPresenterTest {

    private val standIn = AccountStandIn()
    /**
     * The phone the account signs in with; the first recorded screen key must carry it.
     */
    private val phone = "919000000001"
    private val shown = mutableListOf<String>()
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var view: DeleteAccountFlowView

    @After
    fun stop() = standIn.stop()

    private fun deleteFlow(): DeleteAccountFlowPresenter {
        standIn.auth.loginWithPassword(phone, "secret1").blockingGet()
        // A fresh Cicerone for each flow, so commands from another test never reach this
        // navigator.
        val cicerone = Cicerone.create()
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                // Replace records its screen key; every other command, such as the exit after
                // deletion, records exit.
                commands.forEach { shown += if (it is Replace) it.screen.screenKey else "exit" }
            }
        })
        // Turns the text given for the delete request into a screen keyed "request" plus that
        // text, so the test can see which phone was passed.
        val screens = object : AccountDeleteService {
            override fun createDeleteRequest(text: String) = object : Screen { override val screenKey = "request $text" }
        }
        val presenter = DeleteAccountFlowPresenter(cicerone.router, standIn.strings, screens, standIn.auth)
        // hashCode and equals go by identity so the view can be compared and kept in collections;
        // every other method is recorded and returns null.
        view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeleteAccountFlowView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                else -> { shown += "${method.name} ${args?.joinToString()}"; null }
            }
        } as DeleteAccountFlowView
        presenter.attachView(view)
        // Runs the work posted on attach, which produces the first Replace, before the test goes
        // on.
        ShadowLooper.idleMainLooper()
        return presenter
    }

    @Test
    fun theCodeSentToThePhoneDeletesTheAccountAndSignsOut() {
        val presenter = deleteFlow()
        standIn.auth.requestSmsCode(phone, SmsRequestSource.ACCOUNT_DELETE).blockingAwait()

        // lastCode reads the code the backend issued for the phone; blockingAwait waits until the
        // presenter's deletion completes.
        presenter.sendCode(standIn.backend.lastCode(phone)!!).blockingAwait()
        // The retry click comes after the code was accepted; the expected list shows it adds no
        // second request screen.
        presenter.onRetryClicked()
        // Polls for up to ten seconds, draining the main looper every 20 ms, because the success
        // message and exit arrive through posted work after the deletion completes.
        val until = System.currentTimeMillis() + 10_000
        do { Thread.sleep(20); ShadowLooper.idleMainLooper() } while ("exit" !in shown && System.currentTimeMillis() < until)

        assertEquals(listOf("request $phone", "showSuccessMessage #${StringIds.account_delete_success}", "exit"), shown)
        assertFalse(standIn.auth.isLoggedIn())
        // The old password no longer signs in, which shows the account is gone and not only signed
        // out.
        assertFalse(standIn.auth.loginWithPassword(phone, "secret1").blockingGet() is AuthResult.SuccessResult)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheAccountStays() {
        val presenter = deleteFlow()
        standIn.auth.requestSmsCode(phone, SmsRequestSource.ACCOUNT_DELETE).blockingAwait()

        // A one-digit code is refused: the Completable ends in an error and the test waits for it.
        presenter.sendCode("0").test().await().assertError(Throwable::class.java)
        ShadowLooper.idleMainLooper()

        // Only the first screen is recorded, with no success message and no exit.
        assertEquals(listOf("request $phone"), shown)
        assertEquals(true, standIn.auth.isLoggedIn())
    }
}

/*
 * Drives LoginPersonPresenter through phone-and-password sign-in against the auth and backend that
 * AccountStandIn provides. The view records only error messages and submit-state changes in
 * `shown`, so the assertions check both the order of those view calls and the signed-in user that
 * results. The presenter is attached to the view when it is built, so every presenter call from
 * the first one reaches the log. tearDown stops standIn after each test.
 */
package com.zenberel.delivery.client.login_ui.person

import app.res.StringIds
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.zenberel.delivery.client.login_ui.AccountStandIn
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phone.PhoneFormatUtils
import ru.mibetec.model.remoteconfig.FirebaseConfigProvider
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken

/** B6: a person signs in by phone and password; a wrong password or an empty phone is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginPersonPresenterTest {

    private val standIn = AccountStandIn()
    /**
     * Log of view calls in call order: error messages as given, and "active" or "inactive" for
     * submit state. All other view calls are ignored.
     */
    private val shown = mutableListOf<String>()

    private val view = object : LoginPersonView {
        override fun setPhoneText(phone: String) = Unit
        override fun setPasswordVisibility(isVisible: Boolean) = Unit
        override fun hidePasswordField() = Unit
        override fun setPasswordHint(hint: String) = Unit
        override fun showErrorMessage(message: String) { shown += message }
        override fun hideLoading() = Unit
        override fun showSuccessMessage(message: String) = Unit
        override fun activateSubmit() { shown += "active" }
        override fun setForgotPasswordText(text: String) = Unit
        override fun deactivateSubmit() { shown += "inactive" }
        override fun showPasswordField() = Unit
        override fun showLoading() = Unit
        override fun setPhoneHint(hint: String) = Unit
    }

    /**
     * Restore returns an empty Screen, and the registration screen throws only when its intent is
     * built, so neither test relies on navigation.
     */
    private val screens = object : ScreenFactoryContract {
        override fun createRestorePasswordScreen(phoneNumber: String?, isOtpBasedLogin: Boolean, onResult: (ScreenFactoryContract.Result) -> Unit): Screen = object : Screen {}
        override fun createRegistrationScreen(phone: String?) = ActivityScreen { throw UnsupportedOperationException() }
    }

    /**
     * Token lookup answers at once with a fixed token, and sending it completes immediately, so
     * the push-token step never holds up sign-in.
     */
    private val pushTokens = object : PushTokenManager {
        override fun getTokenSubject(): Single<Any> = Single.just(PushToken("token-1", PushToken.Type.FIREBASE))
        override fun getTokenStore(): Observable<Any> = Observable.never()
        override fun registerToken(pushToken: PushToken) = Unit
        override fun sendTokenToServer(pushToken: PushToken, forceSend: Boolean): Completable = Completable.complete()
    }

    /**
     * The device id is a fixed lambda. Attaching here, rather than in each test, means every
     * presenter call below already has a view to report to.
     */
    private val presenter = LoginPersonPresenter(
        Router(), screens, standIn.strings, standIn.auth, PhoneFormatUtils("91", listOf("+91 [00000] [00000]")),
        FirebaseConfigProvider(standIn.storage), { "device-1" }, pushTokens
    ).also { it.attachView(view) }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun phoneAndPasswordSignIn() {
        // Over these three calls the log must hold exactly one "inactive" followed by one
        // "active", and the submit must add no error message.
        presenter.onPhoneChanged("919000000001", true)
        presenter.onPasswordChanged("secret1")
        presenter.onSubmitClick()

        assertEquals("919000000001", standIn.auth.getCurrentUser()!!.phone)
        assertEquals(listOf("inactive", "active"), shown)
    }

    @Test
    fun wrongPasswordAndEmptyPhoneAreRefused() {
        // Expected log traced: "inactive" after the empty phone, "inactive" again after the
        // password (the phone is still empty), "active" once the valid phone arrives, then the
        // refused password's message as "#" plus its string id, then "inactive".
        presenter.onPhoneChanged("", false)
        presenter.onPasswordChanged("nope")
        presenter.onSubmitClick()
        presenter.onPhoneChanged("919000000001", true)
        presenter.onSubmitClick()

        // Only one login-person request is made, so the submit with the empty phone never reaches
        // the backend.
        assertEquals(1, standIn.backend.received("login-person").size)
        assertEquals(listOf("inactive", "inactive", "active", "#${StringIds.invalid_phone_or_password}", "inactive"), shown)
        // The refused password leaves nobody signed in.
        assertNull(standIn.auth.getCurrentUser())
    }
}

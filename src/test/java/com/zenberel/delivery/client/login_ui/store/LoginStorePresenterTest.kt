/*
 * Tests LoginStorePresenter signing a store in by e-mail and password, and its forgotten-password
 * path through EmailPromptPresenter. The screen factory lambda handed to the presenter stores the
 * callback it receives in emailPrompt and returns an empty Screen. The test can then build the
 * e-mail prompt itself and wire it back to the login presenter. The view logs e-mail text set on
 * it plus error and success messages in `shown`.
 */
package com.zenberel.delivery.client.login_ui.store

import app.res.StringIds
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.AccountStandIn
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptPresenter
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B7: a store signs in by e-mail and password; a wrong password is refused, a forgotten one is mailed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginStorePresenterTest {

    private val standIn = AccountStandIn()
    private val shown = mutableListOf<String>()
    /**
     * Stays null until onForgotPasswordClick asks the factory for the prompt screen. The !! at its
     * use fails the test if the presenter never did.
     */
    private var emailPrompt: ((String) -> Unit)? = null

    private val view = object : LoginView {
        override fun setEmailHint(hint: String) = Unit
        override fun setPasswordHint(hint: String) = Unit
        override fun setEmailText(text: String) { shown += "email $text" }
        override fun setPasswordVisibility(visible: Boolean) = Unit
        override fun submitActive() = Unit
        override fun submitInactive() = Unit
        override fun setForgotPasswordText(text: String) = Unit
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showErrorMessage(message: String) { shown += message }
        override fun showSuccessMessage(message: String) { shown += message }
    }

    private val presenter = LoginStorePresenter(
        Router(), { callback -> emailPrompt = { callback.invoke(it) }; object : Screen {} }, standIn.strings, standIn.auth
    ).also { it.attachView(view) }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun storeSignsInByEmail() {
        presenter.onEmailChanged("store@shop.example")
        presenter.onPasswordChanged("store123")
        presenter.onSubmitClick()

        // A store account is signed in, not a person, and a clean sign-in shows no message at all.
        assertFalse(standIn.auth.getCurrentUser()!!.isPerson)
        assertEquals(emptyList<String>(), shown)
    }

    @Test
    fun wrongPasswordIsRefusedAndAForgottenOneIsMailed() {
        presenter.onEmailChanged("store@shop.example")
        presenter.onPasswordChanged("nope")
        presenter.onSubmitClick()
        presenter.onEmailChanged("")
        presenter.onForgotPasswordClick()
        EmailPromptPresenter(standIn.strings, emailPrompt!!, Router()).apply {
            attachView(object : EmailPromptView {
                override fun setTitle(title: String) = Unit
                override fun setSubtitle(subtitle: String) = Unit
                override fun submitActive() = Unit
                override fun submitInactive() = Unit
                override fun setEmailHint(hint: String) = Unit
            })
            onEmailChanged("store@shop.example")
            onContinueClicked()
        }

        // Expected order: the invalid-login error from the wrong password, the address returned by
        // the prompt, then the recovery-sent success message.
        assertEquals(
            listOf("#${StringIds.L1_Store_Error_Invalid_Login}", "email store@shop.example", "#${StringIds.L1_Store_Password_Recovery_Sent}"),
            shown
        )
        // Exactly one recovery request is sent, and its body carries the address entered in the
        // prompt.
        assertEquals("store@shop.example", standIn.backend.received("send-organization-password-recovery-email").single()["email"].asString)
    }
}

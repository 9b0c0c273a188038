/*
 * Tests the person password restore, in which RestorePersonPasswordFlowPresenter confirms the SMS
 * code and NewPasswordPromptPresenter submits the new password through the auth and the flow.
 * passwordStep keeps the order the flow needs: build the flow, request a RECOVER_PASSWORD code
 * from the auth, send the backend's last code for the phone through the flow, and only then build
 * and attach the prompt. Whatever the flow reports goes to `results`, and submit-state changes and
 * errors go to `shown`.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import app.res.StringIds
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.AccountStandIn
import com.zenberel.delivery.client.login_ui.person.ScreenFactoryContract
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenter
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthProviderContract.SmsRequestSource

/** B8: a person restores the password by the SMS code, then signs in with the new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RestorePersonPasswordTest {

    private val standIn = AccountStandIn()
    private val phone = "919000000001"
    private val shown = mutableListOf<String>()
    /**
     * Every ScreenFactoryContract.Result passed to the flow's callback. The tests expect exactly
     * one result on success or cancel, and none on failure.
     */
    private val results = mutableListOf<ScreenFactoryContract.Result>()

    /**
     * Every route returns an empty Screen, so the tests observe outcomes only through results,
     * shown and the backend.
     */
    private val screens = object : RestorePersonRouter {
        override fun backNavigation(): Screen = object : Screen {}
        override fun phoneConfirmationScreen(phone: String, showSoleProprietorDisclaimer: Boolean): Screen = object : Screen {}
        override fun passwordScreen(phone: String): Screen = object : Screen {}
        override fun newPasswordScreen(): Screen = object : Screen {}
    }

    private val view = object : NewPasswordPromptView {
        override fun disableSubmit() { shown += "disabled" }
        override fun enableSubmit() { shown += "enabled" }
        override fun hideLoading() = Unit
        override fun setPasswordVisibility(visible: Boolean) = Unit
        override fun setSubtitle(subtitle: String) = Unit
        override fun setTitle(title: String) = Unit
        override fun showErrorMessage(message: String) { shown += message }
        override fun showInputError() = Unit
        override fun showLoading() = Unit
    }

    @After
    fun tearDown() = standIn.stop()

    private fun passwordStep(): NewPasswordPromptPresenter {
        val flow = RestorePersonPasswordFlowPresenter(Router(), phone, true, screens, { results += it }, standIn.auth)
        // A code must be issued before the flow can send one. lastCode reads the code the backend
        // generated for this phone, and !! fails the test if none was issued.
        standIn.auth.requestSmsCode(phone, SmsRequestSource.RECOVER_PASSWORD).blockingAwait()
        // blockingAwait ensures the code is confirmed before the prompt exists, so the prompt's
        // submit works on an already verified restore.
        flow.sendCode(standIn.backend.lastCode(phone)!!).blockingAwait()
        return NewPasswordPromptPresenter(standIn.auth, phone, standIn.strings, flow).also { it.attachView(view) }
    }

    @Test
    fun newPasswordAfterTheCodeSignsIn() {
        val presenter = passwordStep()

        presenter.onPasswordTextChanged("fresh2024")
        presenter.submit()

        // A successful submit reports PhoneConfirmed for this phone, and a fresh loginWithPassword
        // with the new password must succeed, which proves the backend stored it.
        assertEquals(phone, (results.single() as ScreenFactoryContract.Result.PhoneConfirmed).phone)
        assertTrue(standIn.auth.loginWithPassword(phone, "fresh2024").blockingGet() is AuthProviderContract.AuthResult.SuccessResult)
    }

    @Test
    fun backFromTheRestoreOpenedWithoutAPhoneCancelsIt() {
        // The null phone stands for a restore opened without a phone, and onBack alone must report
        // Cancelled as the only result.
        val flow = RestorePersonPasswordFlowPresenter(Router(), null, true, screens, { results += it }, standIn.auth)

        flow.onBack()

        assertTrue(results.single() is ScreenFactoryContract.Result.Cancelled)
    }

    @Test
    fun weakPasswordIsNotSentAndAnUnknownPhoneIsRefused() {
        // No code was ever requested for this phone, and the backend has no account for it.
        val presenter = NewPasswordPromptPresenter(standIn.auth, "919000000099", standIn.strings, RestorePersonPasswordFlowPresenter(
            Router(), "919000000099", true, screens, { results += it }, standIn.auth
        )).also { it.attachView(view) }

        // Expected log traced: "disabled" for the letters-only password, "disabled" on its submit,
        // "enabled" for "fresh2024", then the userNotRegisteredError message. Only one
        // change-person-password request arrives, so the first submit sends nothing.
        presenter.onPasswordTextChanged("abcdefgh")
        presenter.submit()
        presenter.onPasswordTextChanged("fresh2024")
        presenter.submit()

        assertEquals(listOf("disabled", "disabled", "enabled", "#${StringIds.userNotRegisteredError}"), shown)
        assertEquals(1, standIn.backend.received("change-person-password").size)
        // A refused change reports no result to the caller.
        assertTrue(results.isEmpty())
    }
}

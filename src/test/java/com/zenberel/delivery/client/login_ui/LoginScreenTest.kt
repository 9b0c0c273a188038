/*
 * Drives LoginActivity through ScreenDriver after the app has been started from its splash, with
 * StandIn's Backend answering requests. Each test checks what the screen shows and how many
 * requests of a kind the backend received.
 */
package com.zenberel.delivery.client.login_ui

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.MainThreadViews
import ru.mibetec.client.ui.orders_list.StandIn

/**
 * B6 as the app opens it (signed-out profile -> Log in): a wrong password is refused with the app's message, the right one signs in;
 * B8: a wrong SMS code while restoring the password is refused with its error, and the resend countdown runs.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /** Started before the App is made, so the app's API clients are built on the stand-in's address. */
    companion object {
        /**
         * A ClassRule on a JvmStatic field makes one StandIn span all the tests of the class.
         */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val views = MainThreadViews()

    @Test
    fun wrongPasswordIsRefusedThenThePersonSignsIn() {
        ScreenDriver.startApp()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)

        screen.type(R.id.login_person_phone, "9000000001")
        screen.type(R.id.login_person_password, "wrong1")
        screen.tap(R.id.login_person_fab)
        val message = activity.getString(R.string.invalid_phone_or_password)
        // The dump of texts becomes the failure message, so a timeout shows what the screen held
        // instead.
        assertTrue(screen.texts().toString(), screen.until { activity.window.decorView.findViewsWithText(message) })
        // Not finishing means the refused login kept the person on this screen.
        assertFalse(activity.isFinishing)

        // The field is edited directly, not through type: type would wait for a password field
        // other than the one typed into before, and this step never creates one.
        activity.findViewById<EditText>(R.id.login_person_password)!!.text.run { replace(0, length, "secret1") }
        screen.tap(R.id.login_person_fab)
        assertTrue(screen.until { activity.isFinishing })
        // Two login requests reached the backend, one for each attempt.
        assertEquals(2, standIn.backend.received("login-person").size)
    }

    @Test
    fun aWrongCodeWhileRestoringThePasswordShowsItsError() {
        ScreenDriver.startApp()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)

        screen.type(R.id.login_person_phone, "9000000001")
        screen.tap(R.id.login_person_forgot_password)
        // The SMS code view belongs to the next step, so await waits for it to appear.
        val code = screen.await(R.id.sms_code_code) as VerificationCodeView
        // Picks a code that differs from the last one the backend issued for the number, so the
        // entered code is never the right one. Setting it starts the verification without a tap.
        code.code = if (standIn.backend.lastCode("919000000001") == "0000") "1111" else "0000"

        val input = activity.findViewById<TextInputLayout>(R.id.sms_code_input_layout)!!
        assertTrue(screen.texts().toString(), screen.until { !input.error.isNullOrEmpty() })
        // Exactly one verification request means that setting the code sent it once.
        assertEquals(1, standIn.backend.received("verify-phone").size)
        val resend = activity.findViewById<TextView>(R.id.sms_code_resend)!!
        // A non-empty resend label is taken as the countdown having started.
        assertTrue(screen.texts().toString(), screen.until { resend.text.isNotEmpty() })
    }

    /** B7: with no email typed, the store login's forgotten password asks for the email first, then requests the recovery. */
    @Test
    fun aForgottenStorePasswordAsksForTheEmailAndRequestsTheRecovery() {
        ScreenDriver.startApp()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)

        screen.tap(R.id.login_tab_store)
        screen.tap(R.id.login_store_forgot_password)
        screen.type(R.id.email_prompt_email, "store@shop.example")
        screen.tap(R.id.email_prompt_continue)
        assertTrue(screen.until { standIn.backend.received("send-organization-password-recovery-email").isNotEmpty() })
        // single() also requires that exactly one recovery request was sent.
        assertEquals("store@shop.example", standIn.backend.received("send-organization-password-recovery-email").single()["email"].asString)
    }

    /**
     * True when findViewsWithText finds at least one view in this tree that shows the text.
     */
    private fun android.view.View.findViewsWithText(text: String): Boolean =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}

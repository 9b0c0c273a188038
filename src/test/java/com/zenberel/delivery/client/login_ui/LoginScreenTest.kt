package com.zenberel.delivery.client.login_ui

import android.widget.EditText
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.StandIn

/** B6 as the app opens it (signed-out profile -> Log in): a wrong password is refused with the app's message, the right one signs in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    /** Started before the App is made, so the app's API clients are built on the stand-in's address. */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun wrongPasswordIsRefusedThenThePersonSignsIn() {
        ScreenDriver.startApp()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)

        screen.type(R.id.login_person_phone, "9000000001")
        screen.type(R.id.login_person_password, "wrong1")
        screen.tap(R.id.login_person_fab)
        val message = activity.getString(R.string.invalid_phone_or_password)
        assertTrue(screen.texts().toString(), screen.until { activity.window.decorView.findViewsWithText(message) })
        assertFalse(activity.isFinishing)

        activity.findViewById<EditText>(R.id.login_person_password)!!.text.run { replace(0, length, "secret1") }
        screen.tap(R.id.login_person_fab)
        assertTrue(screen.until { activity.isFinishing })
        assertEquals(2, standIn.backend.received("login-person").size)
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
        assertEquals("store@shop.example", standIn.backend.received("send-organization-password-recovery-email").single()["email"].asString)
    }

    private fun android.view.View.findViewsWithText(text: String): Boolean =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}

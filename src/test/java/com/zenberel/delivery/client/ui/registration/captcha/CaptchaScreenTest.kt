/*
 * Drives the real LoginActivity under Robolectric against the class-wide StandIn. ScreenDriver
 * types the phone and a wrong password and taps the login button three times, waiting for the
 * backend to count each request. A fourth tap must bring up the captcha dialog, found by its
 * fragment tag. The test checks the dialog's title, that its WebView loaded a captcha URL, and
 * that its back button removes it.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.res.StringIds
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.login_ui.ScreenDriver
import com.zenberel.delivery.client.ui.registration.presentation.CaptchaDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.StandIn

/** B11 on screen: after three wrong passwords the next sign-in opens the captcha page over the login screen; its back button closes it. */
@RunWith(RobolectricTestRunner::class)
class CaptchaScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun theSignInAfterThreeWrongPasswordsOpensTheCaptchaPage() {
        // The app is started before the login screen is built.
        ScreenDriver.startApp()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)
        // The phone is typed without the country code.
        screen.type(R.id.login_person_phone, "9000000001")
        screen.type(R.id.login_person_password, "wrong1")
        // Each tap waits until the backend has received n + 1 login-person requests, so no two
        // taps overlap.
        repeat(3) { n ->
            screen.tap(R.id.login_person_fab)
            assertTrue(screen.until { standIn.backend.received("login-person").size == n + 1 })
        }
        // The fourth tap is the one that brings up the captcha.
        screen.tap(R.id.login_person_fab)

        // Looks the fragment up again on every call, so it gives null once the dialog is removed.
        val dialog = { activity.supportFragmentManager.findFragmentByTag("captcha_dialog_fragment") as CaptchaDialogFragment? }
        // On failure the message lists the screen's texts.
        assertTrue(screen.texts().toString(), screen.until { dialog()?.view != null })
        val page = dialog()!!.requireView()
        assertEquals(activity.getString(StringIds.captchaTitle), page.findViewById<TextView>(R.id.titleText)!!.text.toString())
        // The WebView's shadow records the last URL it loaded.
        val url = shadowOf(page.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
        assertTrue(url, url.contains("/captcha/"))

        page.findViewById<View>(R.id.backButton)!!.performClick()
        assertTrue(screen.until { dialog() == null })
    }
}

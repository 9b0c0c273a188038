/*
 * Starts SplashActivity on the real App, with a fresh Backend for each test that is stopped in
 * @After. The first test checks that the splash starts WelcomeActivity and finishes itself. The
 * second builds WelcomeActivity from that intent and checks its subtitle, the single inline image
 * in its message, and the Continue text. It then opens the country list through the content
 * layout, picks Mexico by its visible text, and taps the primary button, expecting MainActivity
 * next.
 */
package com.zenberel.delivery.client.ui.splash

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import backend.Backend
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.orders_list.OrdersTab

/** The launcher on a fresh install: the real App starts, the splash opens the welcome screen; there a country is picked and Continue opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashLaunchTest {
    /**
     * Each test instance starts its own Backend, and stop() shuts it down after the test.
     */
    private val backend = Backend().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun freshInstallOpensWelcome() {
        // Confirms that Robolectric created the app's own App class, so the launch below runs with
        // its real startup.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun welcomeShowsItsTextsThenMexicoIsPickedAndContinueOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        val message = welcome.findViewById<TextView>(R.id.messageView)!!
        assertEquals(welcome.getString(R.string.welcomeTitle), welcome.findViewById<TextView>(R.id.subtitleView)!!.text.toString())
        // Exactly one ImageSpan must be found across the whole message text.
        assertEquals(1, (message.text as Spanned).getSpans(0, message.text.length, ImageSpan::class.java).size)
        assertEquals(welcome.getString(R.string.welcomeContinueButton), welcome.findViewById<TextView>(R.id.primaryButton)!!.text.toString())

        // Tapping the content layout is what brings up the country list in this flow; idle lets it
        // appear before the layout pass.
        welcome.findViewById<View>(R.id.contentLayout)!!.performClick()
        idle()
        OrdersTab.layOut(welcome)
        val back = welcome.findViewById<View>(R.id.backButton)!!
        assertTrue("the back button's size ${back.width}x${back.height}", back.isShown && back.width > 0 && back.height > 0)
        // Mexico is found by its localized string anywhere in the window, and single() fails
        // unless exactly one view shows it. The click then goes to that view's parent rather than
        // the text itself.
        val mexico = ArrayList<View>().also { welcome.window.decorView.findViewsWithText(it, welcome.getString(R.string.mexico), View.FIND_VIEWS_WITH_TEXT) }
        (mexico.single().parent as View).performClick()
        idle()
        val shown = welcome.findViewById<TextView>(R.id.messageView)!!.text
        // After the pick, the message contains MX's local name, which shows the choice reached the
        // welcome screen.
        assertTrue(shown.toString(), shown.contains(Country.MX.countryNameLocal))

        welcome.findViewById<View>(R.id.primaryButton)!!.performClick()
        idle()
        // The ?. chain turns a missing start into a failed comparison with null instead of an
        // exception.
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity?.component?.className)
    }
}

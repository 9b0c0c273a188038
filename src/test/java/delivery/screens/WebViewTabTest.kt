/*
 * Robolectric test of the web tab in MainActivity. A Backend is started once for the class. The
 * test selects the web tab in the bottom navigation, finds the single WebViewFragment2, and checks
 * that its WebView was asked to load the backend's connect page. It also checks that the page is
 * really served over HTTP.
 */
package delivery.screens

import android.webkit.WebView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E9: the shipped client config turns the connect tab on; the tab opens the stand-in's page the config names. */
@RunWith(RobolectricTestRunner::class)
class WebViewTabTest {
    companion object {
        /**
         * Shared by all tests in the class. It is set in start and stopped in stop.
         */
        private lateinit var backend: Backend

        /** Before the App starts, so its APIs are built on the stand-in. */
        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Test
    fun theWebTabLoadsTheConfigsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        // Each idle() follows a step whose effect the next line reads: first the activity setup,
        // then the tab switch.
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_webview
        idle()
        // single() fails on zero fragments or on more than one, so the tab switch must have
        // attached exactly one WebViewFragment2.
        val web = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment2>().single()
        val page = "${backend.url}/connect"
        // The WebView shadow records the URL that was passed in for loading, without fetching it.
        assertEquals(page, shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Fetching the page directly shows the backend serves the path the tab was given.
        assertTrue(URL(page).readText().contains("connect"))
    }
}

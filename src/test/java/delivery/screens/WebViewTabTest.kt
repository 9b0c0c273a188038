package delivery.screens

import android.webkit.WebView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import java.net.ServerSocket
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
import ru.mibetec.client.engagement.EngagementStandIn

/** E9: the client config turns the web tab on; the tab opens the page the config names. */
@RunWith(RobolectricTestRunner::class)
class WebViewTabTest {
    companion object {
        private lateinit var backend: Backend
        private lateinit var page: String

        /** The stand-in's data with the tab on and its page on the stand-in, before the App starts. */
        @BeforeClass @JvmStatic
        fun start() {
            val port = ServerSocket(0).use { it.localPort }
            page = "http://127.0.0.1:$port/legal/conference"
            backend = Backend(EngagementStandIn.data(mapOf("is_borzo_connect_menu_enabled" to "true", "borzo_connect_url" to page))).start(port)
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Test
    fun theWebTabLoadsTheConfigsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_webview
        idle()
        val web = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment2>().single()
        assertEquals(page, shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(URL(page).readText().contains("legal/conference"))
    }
}

/*
 * Robolectric test of the promo bubble on the main screen. With a region marked selected,
 * MainActivity is launched against a Backend started once for the class. The test takes the latest
 * PopupWindow from the application's shadow, moves the main looper's clock ahead one second, and
 * clicks the popup's action. It then checks the intent of the next started activity: it must open
 * WebProfileActivity with the backend's referral page, and that page must really be served.
 */
package promo.popup

import android.os.Looper
import android.view.View
import backend.Backend
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.model.region.RegionsProvider

/** E6: the shipped client config names the stand-in's referral page; the main screen's bubble offers it and opens it. */
@RunWith(RobolectricTestRunner::class)
class PromoBubbleTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start() }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Test
    fun theReferralBubbleOpensItsPage() {
        val intent = launch()
        (RegionsProvider.obtain() as RegionsProvider).setRegionSelected(true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // The popup is taken right after the first idle, before the clock is moved ahead.
        val bubble = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Moves the main looper's clock ahead one second and runs the delayed messages that fall
        // due in that time, before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        bubble.contentView.findViewById<View>(R.id.popup_action)!!.performClick()
        // The shadow returns the intent passed to startActivity without launching that activity.
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebProfileActivity::class.java.name, page.component!!.className)
        assertEquals("${backend.url}/promo/referral", page.getStringExtra("URL_EXTRA"))
        // Fetching the URL extra shows that the backend serves the page the bubble opens.
        assertTrue(URL(page.getStringExtra("URL_EXTRA")).readText().contains("promo/referral"))
    }
}

/*
 * Creates an order on the backend through the OrdersTab rule, opens an order details screen for
 * it, presses the share button and reads the rows of the addresses sheet. The details intent comes
 * from RemoteDetailOrderIntentFactory over a config that answers only the new-tracking flag, so
 * each test picks DetailOrderActivity or DetailOrderV2Activity. Each lookup goes through
 * tab.waitFor with a block that yields null until the view is ready. The first test also taps a
 * row and checks the share chooser and the link it carries.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/** C12: the details' tracking-link button lists the order's addresses; the tapped one's link goes to the share sheet. */
@RunWith(RobolectricTestRunner::class)
class AddressesFragmentTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /**
     * Rule over the same backend as the class rule, used to call the API, open screens and wait
     * for views.
     */
    @get:Rule
    val tab = OrdersTab(standIn.backend)

    private fun <T : FragmentActivity> open(type: Class<T>, orderId: Long, newTracking: Boolean): T {
        launch()
        // quiet answers the getShouldShowNewOrderTrackingScreen call with the test's flag and
        // returns null for every other name.
        val config = quiet<FirebaseConfigProviderContract> { if (it == "getShouldShowNewOrderTrackingScreen") newTracking else null }
        return tab.open(type, RemoteDetailOrderIntentFactory(config).create(RuntimeEnvironment.getApplication(), orderId, false, false))
    }

    /** The rows of the addresses sheet once it lists them, laid out as its dialog shows them. */
    private fun rows(activity: FragmentActivity): RecyclerView = tab.waitFor(activity) {
        // Yields null until the sheet's fragment exists and has a view holding its list.
        OrdersTab.fragments(activity).filterIsInstance<AddressesFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.itemsView)?.apply {
                // The list is measured and laid out at 480 by 800 px so it creates child rows;
                // until it does, childCount is 0 and takeIf keeps the wait going.
                measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
                layout(0, 0, 480, 800)
            }?.takeIf { it.childCount > 0 }
    }

    /** An order between points the stand-in's geo data knows, so its maps get their coordinates. */
    private fun createOrder(): Long = tab.call(
        "create-order", """{"matter":"Documents","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi"}]}"""
    ).getAsJsonObject("order")["order_id"].asLong

    /**
     * Reads each laid-out row's secondText; requireViewById throws if a row lacks it.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it).requireViewById<TextView>(R.id.secondText).text.toString() }

    /**
     * Waits for the button by its text and accepts it only once shown, so a hidden button is never
     * tapped.
     */
    private fun shareButton(activity: FragmentActivity) =
        tab.waitFor(activity) { activity.window.decorView.findByText("Share tracking link")?.takeIf { it.isShown } }

    @Test
    fun detailsTrackListsTheDropAddressesAndSharesTheTappedOnesLink() {
        // With new tracking off, the old details screen opens.
        val details = open(DetailOrderActivity::class.java, createOrder(), newTracking = false)
        OrdersTab.tap(shareButton(details))
        val rows = rows(details)
        // Only the second point is listed; this screen leaves the pickup out.
        assertEquals(listOf("10 Connaught Place, New Delhi"), rows.texts())
        OrdersTab.tap(rows.getChildAt(0))

        // Tapping a row starts a chooser, which Robolectric records rather than shows.
        val chooser = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text sits in the intent wrapped by the chooser.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link must point at the backend's track path; the message shows the link on failure.
        assert(link.startsWith("${standIn.backend.url}/track/")) { link }
    }

    @Test
    fun detailsV2ShareListsTheOrdersAddresses() {
        val details = open(DetailOrderV2Activity::class.java, createOrder(), newTracking = true)
        OrdersTab.tap(shareButton(details))
        // The V2 screen lists both points, pickup first.
        assertEquals(listOf("1 Janpath, New Delhi", "10 Connaught Place, New Delhi"), rows(details).texts())
    }
}

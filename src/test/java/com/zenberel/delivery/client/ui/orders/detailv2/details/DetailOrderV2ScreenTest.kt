package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.view.View
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.service.ServiceActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import orderdetail.RemoteDetailOrderIntentFactory
import ru.mibetec.map.osm.OsmMapResourceIds
import ru.mibetec.map.osm.OsmMapView
import ru.mibetec.map.osm.OsmMapWrapperFragment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/** C5: the v2 details screen, opened by the order intent factory with the new tracking screen on, shows an order of the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderV2ScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    /**
     * `launch` runs first, so the app is started before the intent is built and the activity
     * opened.
     */
    private fun open(orderId: Long): DetailOrderV2Activity {
        launch()
        val newTracking = quiet<FirebaseConfigProviderContract> { if (it == "getShouldShowNewOrderTrackingScreen") true else null }
        val intent = RemoteDetailOrderIntentFactory(newTracking).create(RuntimeEnvironment.getApplication(), orderId, false, false)
        return tab.open(DetailOrderV2Activity::class.java, intent)
    }

    /**
     * Returns the address view once it is visible and its text equals `text` exactly.
     */
    private fun DetailOrderV2Activity.address(text: String) = tab.waitFor(this) {
        findViewById<TextView>(R.id.order_details_v2_address)?.takeIf { it.visibility == View.VISIBLE && it.text.toString() == text }
    }

    @Test
    fun aDeliveredOrderShowsItsStatusAndAddressAndItsRateButtonOpensTheRating() {
        val id = tab.createOrder()
        standIn.backend.finishOrder(id)
        val details = open(id)
        // A delivered order shows its second address.
        details.address("10 Connaught Place, New Delhi")
        val status = details.findViewById<TextView>(R.id.order_details_v2_status)!!.text.toString()
        // The status must be "Delivered " followed by at least one more character.
        assert(status.startsWith("Delivered ") && status.length > "Delivered ".length) { status }
        OrdersTab.tap(details.window.decorView.findByText("Rate the courier")!!)
        // The rating screen's start is read from the application's shadow rather than from the
        // activity's.
        val rating = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ServiceActivity::class.java.name, rating.component!!.className)
        // A missing extra reads as -1, which matches no ordinal.
        assertEquals(ServiceActivity.ServiceType.RATE_SERVICE.ordinal, rating.getIntExtra("SERVICE_TYPE", -1))
    }

    @Test
    fun anActiveOrderShowsItsNextAddressAndNoRepeat() {
        // The list is synchronized because RxJava can report errors from other threads.
        val dropped = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        // The handler already in place is kept and still called, so the app's own handling runs as
        // well.
        val app = RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler { dropped += it; app?.accept(it) }
        val details = open(tab.createOrder())
        // An active order shows its first address as the next one.
        details.address("1 Janpath, New Delhi")
        // The map draws a marker for each of the order's points, and nothing reaches the app's error handler.
        tab.waitFor(details) {
            // Polls until some map wrapper fragment's map holds at least two markers, one for each
            // of the order's points.
            OrdersTab.fragments(details).filterIsInstance<OsmMapWrapperFragment>().firstNotNullOfOrNull { osm ->
                osm.view?.findViewById<OsmMapView>(OsmMapResourceIds.mapContainerId)?.overlays?.filterIsInstance<Marker>()?.takeIf { it.size >= 2 }
            }
        }
        // No error may have reached the handler while the screen and map loaded.
        assertEquals(emptyList<Throwable>(), dropped.toList())
        assertEquals(View.GONE, details.findViewById<View>(R.id.order_details_v2_repeat)!!.visibility)
        // Lays out so the arrow's size can be checked.
        OrdersTab.layOut(details)
        assert(details.findViewById<android.widget.ImageView>(R.id.order_detail_map_v2_back)!!.drawable != null) { "the map's back button shows no image" }
        val arrow = details.findViewById<View>(R.id.order_details_v2_expand_arrow)!!
        assert(arrow.isShown && arrow.width > 0 && arrow.height > 0) { "the details' arrow ${arrow.width}x${arrow.height}" }
    }
}

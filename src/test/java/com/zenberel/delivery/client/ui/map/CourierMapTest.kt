/*
 * Opens an order's details the way the app does, through the intent RemoteDetailOrderIntentFactory
 * builds, and checks the courier map on them against the StandIn backend. One test waits until the
 * backend has received a courier-previous-points request for the new order's id. The other creates
 * an order with two addresses, starts it, taps Open map and counts the markers on the osmdroid
 * map.
 */
package com.zenberel.delivery.client.ui.map

import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.map.osm.OsmMapResourceIds
import ru.mibetec.map.osm.OsmMapView

/** C13: the details of an undelivered order show the courier map, which asks the stand-in for the courier's earlier points. */
@RunWith(RobolectricTestRunner::class)
class CourierMapTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /**
     * An instance rule over the same backend, giving each test helpers to create orders, open
     * activities and poll.
     */
    @get:Rule
    val tab = OrdersTab(standIn.backend)

    /**
     * launch() comes first, so the app is ready before the intent is created and the activity
     * opened.
     */
    private fun details(id: Long): DetailOrderActivity {
        launch()
        val intent = RemoteDetailOrderIntentFactory(quiet()).create(RuntimeEnvironment.getApplication(), id, false, false)
        return tab.open(DetailOrderActivity::class.java, intent)
    }

    @Test
    fun theMapLoadsTheCouriersEarlierPoints() {
        val id = tab.createOrder()
        val details = details(id)
        // Passes once a recorded request carries this order's id; the field is read as a string,
        // so the id is compared as text.
        tab.waitFor(details) { standIn.backend.received("courier-previous-points").firstOrNull { it["order_id"].asString == id.toString() } }
    }

    @Test
    fun openMapShowsTheOrdersPointsOnTheFullMap() {
        // Points the stand-in's geo data knows, so the order comes with their coordinates.
        val id = tab.call("create-order", """{"matter":"Documents","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi"}]}""")
            .getAsJsonObject("order")["order_id"].asLong
        // Starts the order before its details open, so the screen loads it in its started state.
        standIn.backend.startOrder(id)
        val details = details(id)
        // Waits for the Open map text to be both present and shown before tapping it.
        OrdersTab.tap(tab.waitFor(details) { details.window.decorView.findByText("Open map")?.takeIf { it.isShown } })
        // Polls until the map fragment's view exists and its map holds at least one Marker
        // overlay; takeIf keeps an empty list from ending the wait.
        val markers = tab.waitFor(details) {
            OrdersTab.fragments(details).filterIsInstance<OrderInfoMapFragment>().firstOrNull()?.view
                ?.findViewById<OsmMapView>(OsmMapResourceIds.mapContainerId)?.overlays?.filterIsInstance<Marker>()?.takeIf { it.isNotEmpty() }
        }
        // One marker for each of the order's two points.
        assertEquals(2, markers.size)
    }
}

/*
 * Checks that the courier map falls back to osmdroid when the client config asks for Google maps
 * but Play services is not available. The test writes the Play services version into the app's
 * manifest metadata, creates and starts a two-point order, opens its details and taps Open map. It
 * then finds the MapWrapperFragment under OrderInfoMapFragment and expects that fragment's child
 * tagged wrapper to be an OsmMapWrapperFragment. Finally it locates the pickup marker by its
 * coordinates.
 */
package com.zenberel.delivery.client.ui.maps

import android.os.Bundle
import com.google.android.gms.common.GoogleApiAvailability
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import orderdetail.RemoteDetailOrderIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.map.osm.OsmMapResourceIds
import ru.mibetec.map.osm.OsmMapView
import ru.mibetec.map.osm.OsmMapWrapperFragment

// Play services reads the manifest's version once into a static: a sandbox of its own lets it read
// the one set below, whichever test asked before.
/** The courier map as the app opens it, with the client config asking for Google maps on a device without Play services. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.android.gms.common"])
class MapWrapperFragmentTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn { clientConfig("map_engine", "google") }
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun withoutPlayServicesTheMapIsOsmdroidAndShowsTheOrdersPoints() {
        // The Play services version the manifest merger puts into the app's manifest.
        val app = RuntimeEnvironment.getApplication()
        // Changes the package info Robolectric holds for the app, so later reads of the
        // application's metadata see this version.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val id = tab.call("create-order", """{"matter":"Documents","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi"}]}""")
            .getAsJsonObject("order")["order_id"].asLong
        standIn.backend.startOrder(id)
        // launch() runs after the order exists and before its details open.
        launch()
        val details = tab.open(DetailOrderActivity::class.java,
            RemoteDetailOrderIntentFactory(quiet()).create(app, id, false, false))
        OrdersTab.tap(tab.waitFor(details) { details.window.decorView.findByText("Open map")?.takeIf { it.isShown } })

        // Filtering on the parent takes only the wrapper inside the order's map screen.
        val map = tab.waitFor(details) { OrdersTab.fragments(details).filterIsInstance<MapWrapperFragment>().firstOrNull { it.parentFragment is OrderInfoMapFragment } }
        val osm = map.childFragmentManager.findFragmentByTag("wrapper")
        // The found fragment's toString is the failure message, naming what was there instead.
        assertTrue(osm.toString(), osm is OsmMapWrapperFragment)
        val markers = tab.waitFor(details) {
            osm!!.view?.findViewById<OsmMapView>(OsmMapResourceIds.mapContainerId)?.overlays?.filterIsInstance<Marker>()?.takeIf { it.isNotEmpty() }
        }
        // Picks the marker at the first point's latitude, 28.62, within 1e-9; single() fails if no
        // marker or more than one matches.
        val pickup = markers.single { kotlin.math.abs(it.position.latitude - 28.62) < 1e-9 }
        assertEquals(77.219, pickup.position.longitude, 1e-9)
    }
}

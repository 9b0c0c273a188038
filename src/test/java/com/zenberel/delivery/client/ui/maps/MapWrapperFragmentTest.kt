package com.zenberel.delivery.client.ui.maps

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.GoogleApiAvailability
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.map.base.MapMarker
import ru.mibetec.map.base.MarkerImage
import ru.mibetec.map.osm.OsmMapResourceIds
import ru.mibetec.map.osm.OsmMapView
import ru.mibetec.map.osm.OsmMapWrapperFragment
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.appconfig.client.local.MapEngine

/** The screen hosting the map: gives the map wrapper a config that asks for Google maps. */
class MapHostActivity : FragmentActivity(), HasAndroidInjector {
    private val config = AppClientConfig(Country.IN, mapOf("map_engine" to "google"))

    override fun androidInjector() = AndroidInjector<Any> { fragment ->
        (fragment as MapWrapperFragment).provider = object : AppConfigRepository {
            override fun getClientConfigDao() = config
            override fun observeConfig() = TODO()
            override fun observeClientConfig() = TODO()
            override fun getServerConfigDao() = TODO()
            override fun getServerConfigResource() = TODO()
            override fun getClientConfigResource() = TODO()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        const val CONTAINER = 0x0100
    }
}

// Play services reads the manifest's version once into a static: a sandbox of its own lets it read
// the one set below, whichever test asked before.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.android.gms.common"])
class MapWrapperFragmentTest {

    @Test
    fun withoutPlayServicesTheMapIsOsmdroidAndShowsTheCourierMarker() {
        // The Play services version the manifest merger puts into the app's manifest.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val activity = Robolectric.buildActivity(MapHostActivity::class.java).setup().get()
        val map = MapWrapperFragment.create(arrayListOf(MapEngine.GOOGLE, MapEngine.OSM))
        activity.supportFragmentManager.beginTransaction().add(MapHostActivity.CONTAINER, map).commitNow()

        map.showMarker(
            MapMarker(
                MarkerImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), PointF(0.5f, 0.5f)),
                55.75, 37.61, "Courier", "Ivan"
            )
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val osm = map.childFragmentManager.findFragmentByTag("wrapper")
        assertTrue(osm is OsmMapWrapperFragment)
        val mapView = osm!!.requireView().requireViewById<OsmMapView>(OsmMapResourceIds.mapContainerId)
        val marker = mapView.overlays.filterIsInstance<Marker>().single()
        assertEquals(55.75, marker.position.latitude, 1e-9)
        assertEquals(37.61, marker.position.longitude, 1e-9)
        assertEquals("Courier", marker.title)
    }
}

/*
 * Hosts one concrete map as a child fragment and forwards each map call and both camera listeners
 * to it, so callers never need to know which engine is running. The child is created lazily. On
 * first use it is either found again by the "wrapper" tag or built by createMapFragment, which
 * picks Google or OSM from the engine list passed to create, the config repository and Play
 * services availability. Dagger injection in onAttach must finish before that first use, because
 * engine selection reads the injected repository. The child is added to the container only once,
 * when the view is first created.
 */
package com.zenberel.delivery.client.ui.maps

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ResourceIds2
import app.ui.binding.FragmentContainerBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarker
import ru.mibetec.map.google.GoogleMapWrapperFragment
import ru.mibetec.map.osm.OsmMapWrapperFragment
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.MapEngine

class MapWrapperFragment : BaseMapWrapperFragment(), HasAndroidInjector {

    companion object Factory {

        /**
         * The engine list is stored under "engines", which is the key createMapFragment reads
         * back; an ArrayList is used because putSerializable needs a Serializable value.
         */
        fun create(enabledEngines: ArrayList<MapEngine>): MapWrapperFragment {
            val fragment = MapWrapperFragment()
            fragment.arguments = Bundle().also {
                it.putSerializable("engines", enabledEngines)
            }
            return fragment
        }
    }

    private val binding: FragmentContainerBinding by viewBinding(FragmentContainerBinding::inflate)
    /**
     * Looking up the tag first lets a child restored after recreation be reused instead of
     * creating a second map; the first read must happen after attach, since createMapFragment
     * calls requireContext and reads provider.
     */
    private val wrapperFragment: BaseMapWrapperFragment by lazy {
        childFragmentManager.findFragmentByTag("wrapper") as? BaseMapWrapperFragment
            ?: createMapFragment()
    }

    @[Inject]
    lateinit var injector: DispatchingAndroidInjector<Any>

    @[Inject]
    lateinit var provider: AppConfigRepository

    override fun androidInjector(): AndroidInjector<Any> = injector

    /**
     * Injection runs before super.onAttach so provider and injector are set before any lifecycle
     * code can reach createMapFragment.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the fragment manager restores the child itself, and the tag lookup above
        // finds it, so adding again would stack a duplicate map.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(ResourceIds2.mapWrapperContainer, wrapperFragment, "wrapper")
                .commit()
        }
    }

    override fun setMapPadding(topPadding: Int, bottomPadding: Int) {
        wrapperFragment.setMapPadding(topPadding, bottomPadding)
    }

    override fun setMapTranslationY(translationY: Float) {
        wrapperFragment.setMapTranslationY(translationY)
    }

    override fun setLocationEnabled(value: Boolean) {
        wrapperFragment.setLocationEnabled(value)
    }

    override fun moveCamera(lat: Double, lon: Double, zoom: Float, animated: Boolean) {
        wrapperFragment.moveCamera(lat, lon, zoom, animated)
    }

    override fun fitBounds(points: List<LatLng>, padding: Int, animated: Boolean) {
        wrapperFragment.fitBounds(points, padding, animated)
    }

    override fun showMarker(marker: MapMarker) {
        wrapperFragment.showMarker(marker)
    }

    override fun clearMarkers() {
        wrapperFragment.clearMarkers()
    }

    /**
     * The listeners live on the child, so reading or setting either one forces the child to be
     * created.
     */
    override var onCameraMovedListener: (LatLng) -> Unit
        get() = wrapperFragment.onCameraMovedListener
        set(value) { wrapperFragment.onCameraMovedListener = value }

    override var onCameraIdleListener: (LatLng) -> Unit
        get() = wrapperFragment.onCameraIdleListener
        set(value) { wrapperFragment.onCameraIdleListener = value }

    // Picks the configured engine if it is enabled, else the first enabled one; Google maps need Play services.
    private fun createMapFragment(): BaseMapWrapperFragment {
        // This is null when no arguments or no "engines" entry exist, in which case the configured
        // engine is used as is.
        val enabledEngines = arguments?.getSerializable("engines") as? List<MapEngine>
        val preferredEngine: MapEngine = provider.clientConfigDao.mapEngine
        val engine = when {
            enabledEngines != null -> {
                // For example, with GOOGLE configured and enabled list [OSM], OSM is chosen; with
                // list [GOOGLE, OSM], GOOGLE is kept.
                if (preferredEngine in enabledEngines) preferredEngine else enabledEngines[0] ?: preferredEngine
            }
            else -> preferredEngine
        }

        val googleMapsAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
        val armCompatible = Build.SUPPORTED_ABIS.contains("armeabi")

        // Any engine other than GOOGLE, or GOOGLE without working Play services, falls back to the
        // OSM map.
        return if (engine == MapEngine.GOOGLE && googleMapsAvailable) {
            GoogleMapWrapperFragment()
        } else {
            OsmMapWrapperFragment()
        }
    }
}

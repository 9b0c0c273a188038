/*
 * Hosts a Google map inside a child SupportMapFragment and adapts it to the base map wrapper API,
 * forwarding marker clicks and camera events to the base listeners. The map arrives
 * asynchronously: onViewCreated requests it, and onMapReady configures it and sets isMapReady,
 * which flushes actions queued by runOrQueue and runOrDefer. One posted frame later isUiReady
 * flushes a second list, so camera fits that needed the laid-out view size run again.
 * onDestroyView drops the map, so later calls queue until a new map arrives.
 */
package ru.mibetec.map.google

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import core.AppContextHolder

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.util.LinkedList

import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.isDarkTheme
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarker

class GoogleMapWrapperFragment : BaseMapWrapperFragment() {

    // Map
    private var googleMap: GoogleMap? = null

    /**
     * Throws NullPointerException before onMapReady assigns the map or after onDestroyView clears
     * it, so callers reach it through the ready checks or the queues.
     */
    internal val map: GoogleMap
        get() = googleMap!!

    // Delayed Map Actions
    private var mapReady: Boolean = false
    /**
     * Set only from the callback posted in onMapReady, one frame after the map is ready.
     */
    private var uiReady: Boolean = false
    private var watermarkView: View? = null
    private var copyrightsView: View? = null
    private var pendingTranslationY: Float = 0f
    /**
     * Actions waiting for the map; they run in insertion order and are cleared when isMapReady
     * turns true.
     */
    private val pendingActions: LinkedList<() -> Unit> = LinkedList()
    /**
     * Actions to repeat once the UI is ready; an action can sit in both lists and so run twice.
     */
    private val deferredActions: LinkedList<() -> Unit> = LinkedList()

    // Location Parameters
    private val hasLocationPermission: Boolean
        get() = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ).any { permission ->
            ContextCompat.checkSelfPermission(
                AppContextHolder.context,
                permission,
            ) == PackageManager.PERMISSION_GRANTED
        }
    /**
     * The caller's wish for the my-location layer; the layer shows only if a location permission
     * is also granted.
     */
    private var locationEnabled: Boolean = true

    // Listeners
    private val markerClickListener = GoogleMap.OnMarkerClickListener { marker ->
        onMarkerClick(marker)
    }
    private val cameraMoveListener = GoogleMap.OnCameraMoveListener {
        notifyCameraMoved()
    }
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        notifyCameraIdle()
    }

    // Event Listeners
    private fun notifyCameraIdle() {
        onCameraIdleListener(map.cameraPosition.target)
    }

    private fun notifyCameraMoved() {
        onCameraMovedListener(map.cameraPosition.target)
    }

    // Runs the action now and, until the view is laid out, once more after that
    private fun runOrDefer(action: () -> Unit) {
        // Example: fitBounds called before the map exists lands in both lists, runs when the map
        // is ready, possibly sized from the display metrics, then runs again after layout with the
        // view's real size.
        if (mapReady && uiReady) {
            action()
        } else if (mapReady && !uiReady) {
            action()
            deferredActions.add(action)
        } else {
            pendingActions.add(action)
            deferredActions.add(action)
        }
    }

    /**
     * Unlike runOrDefer, runs each action at most once, either now or when the map becomes ready.
     */
    private fun runOrQueue(action: () -> Unit) {
        if (isMapReady) {
            action()
        } else {
            pendingActions += action
        }
    }

    private fun onMarkerClick(googleMarker: Marker): Boolean {
        // Every marker added here carries its MapMarker as tag, so the cast holds for markers
        // from showMarker.
        onMarkerClickedListener(googleMarker.tag as MapMarker)
        // Returning true consumes the click, so the map neither centers on the marker nor opens
        // its info window.
        return true
    }

    /**
     * Order matters here: the field is set before updateMyLocation, the listeners are set before
     * isMapReady flushes queued actions, and the watermark views are looked up before the pending
     * translation is applied.
     */
    private fun onMapReady(view: View, googleMap: GoogleMap) {
        this.googleMap = googleMap
        if (requireContext().isDarkTheme) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.google_map_night_style))
        }
        googleMap.uiSettings.setAllGesturesEnabled(true)
        updateMyLocation()
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isScrollGesturesEnabledDuringRotateOrZoom = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.setOnMarkerClickListener(markerClickListener)
        googleMap.setOnCameraMoveListener(cameraMoveListener)
        googleMap.setOnCameraIdleListener(cameraIdleListener)
        watermarkView = view.findViewWithTag<View>("GoogleWatermark")
        copyrightsView = view.findViewWithTag<View>("GoogleCopyrights")

        (watermarkView?.parent as? ViewGroup)?.clipToPadding = false
        isMapReady = true

        // Posting waits for the current layout pass, so deferred actions can read the view's
        // measured size.
        view.post {
            onViewPosted()
        }

        if (pendingTranslationY != 0f) {
            setMapTranslationY(pendingTranslationY)
            pendingTranslationY = 0f
        }
    }

    private fun onViewPosted() {
        isUiReady = true
    }

    var isMapReady: Boolean
        get() = mapReady
        /**
         * Turning false, as onDestroyView does, leaves both queues untouched.
         */
        private set(value) {
            mapReady = value
            if (mapReady) {
                pendingActions.forEach {
                    it()
                }
                pendingActions.clear()
            }
        }

    private var isUiReady: Boolean
        get() = uiReady
        set(value) {
            uiReady = value
            if (uiReady) {
                // Once both flags are true, runOrDefer adds nothing more to this list.
                deferredActions.forEach {
                    it()
                }
                deferredActions.clear()
            }
        }

    val isLocationEnabled: Boolean
        get() = locationEnabled

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_google_map, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        googleMap = null
        // Resetting the flag makes later calls queue instead of touching the now null map.
        isMapReady = false
    }

    override fun onResume() {
        super.onResume()
        // Rechecks here because the permission may have been granted while the fragment was
        // paused.
        updateMyLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the view with id google_map is not a SupportMapFragment.
        val mapFragment: SupportMapFragment = childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment
        mapFragment.getMapAsync { map ->
            onMapReady(view, map)
        }
    }

    override fun showMarker(marker: MapMarker) {
        // The tag links the Google marker back to the MapMarker that onMarkerClick reads.
        runOrQueue {
            val markerImage = marker.markerImage
            map.addMarker(
                MarkerOptions()
                    .icon(markerImage.bitmapDescriptor)
                    .anchor(markerImage.anchor.x, markerImage.anchor.y)
                    .position(LatLng(marker.lat, marker.lon))
                    .title(marker.title)
                    .snippet(marker.snippet)
            )!!
                .tag = marker
        }
    }

    override fun fitBounds(points: List<LatLng>, padding: Int, animated: Boolean) {
        // LatLngBounds.builder().build() throws IllegalStateException when no point was included,
        // so empty input is reported and ignored.
        if (points.isEmpty()) {
            CrashReporter.logException(RuntimeException("fitBounds points are empty"))
            return
        }

        // Captured at call time: a fit queued before the map is ready never animates, even when it
        // is replayed later.
        val isAnimated = isMapReady && animated

        runOrDefer {
            val width: Int = getView()?.width ?: 0
            val height: Int = getView()?.height ?: 0
            // If either size is zero, both fall back to the screen; for example, width 1080 and
            // height 0 gives the display's full width and height.
            val usedWidth = if (width == 0 || height == 0) resources.displayMetrics.widthPixels else width
            val usedHeight = if (width == 0 || height == 0) resources.displayMetrics.heightPixels else height

            val bounds: LatLngBounds = LatLngBounds.builder().apply {
                points.forEach { include(it) }
            }.build()

            if (isAnimated) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, usedWidth, usedHeight, padding))
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, usedWidth, usedHeight, padding))
            }
        }
    }

    override fun moveCamera(lat: Double, lon: Double, zoom: Float, animated: Boolean) {
        // Follows the same rule as fitBounds, with no animation when called before the map is
        // ready.
        val showAnimation = isMapReady && animated
        runOrDefer(CenterOnLocationZoomAction(showAnimation, this, lat, lon, zoom))
    }

    override fun clearMarkers() {
        runOrQueue {
            // Removes every marker and every other overlay from the map.
            map.clear()
        }
    }

    override fun setMapTranslationY(translationY: Float) {
        // Applied directly when either view exists; before onMapReady both are null, so the value
        // waits in pendingTranslationY.
        if (watermarkView == null && copyrightsView == null) {
            pendingTranslationY = translationY
        } else {
            watermarkView?.setTranslationY(translationY)
            copyrightsView?.setTranslationY(translationY)
        }
    }

    override fun setMapPadding(topPadding: Int, bottomPadding: Int) {
        runOrQueue {
            // Horizontal padding is always zero; only top and bottom are set.
            map.setPadding(0, topPadding, 0, bottomPadding)
        }
    }

    override fun setLocationEnabled(value: Boolean) {
        locationEnabled = value
        // Disabling calls the map only while a permission is held, matching the check in
        // updateMyLocation; with no map yet, the call does nothing.
        if (value) {
            updateMyLocation()
        } else if (hasLocationPermission) {
            googleMap?.isMyLocationEnabled = false
        }
    }

    private fun updateMyLocation() {
        // Either the fine or the coarse permission is enough; this method only ever turns the
        // layer on.
        if (isLocationEnabled && hasLocationPermission) {
            googleMap?.isMyLocationEnabled = true
        }
    }
}

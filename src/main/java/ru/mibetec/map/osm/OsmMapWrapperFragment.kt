/*
 * Wraps an osmdroid map view behind the shared map-fragment interface so that the same marker and
 * camera calls work for OpenStreetMap tiles. Camera and marker calls go through runWhenReady: they
 * run at once when the fragment is ready, or wait in a FIFO queue that setReadyState drains once
 * the map view has had its first layout. Each camera command also stores itself in pendingAction,
 * and the map view's size-change listener replays it on the main thread. When the camera goes
 * idle, pendingAction is replaced by a re-centre on the current centre. The top and bottom padding
 * are applied by resizing the map view past its container (updateMapMargins), and fitBounds uses
 * the same padding to compute its zoom.
 */
package ru.mibetec.map.osm

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import map.view.MapLayoutBinding
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapController
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.mylocation.DirectedLocationOverlay
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarker
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.max

class OsmMapWrapperFragment : BaseMapWrapperFragment() {
    private val binding by viewBinding(MapLayoutBinding::inflate)

    /**
     * Created in onViewCreated and cleared in onDestroyView; queued actions use it with !!, which
     * relies on ready being true only between those two points.
     */
    private var mapController: MapController? = null
    private var locationOverlay: DirectedLocationOverlay? = null
    /**
     * Becomes true one posted main-thread step after the map view's first layout, and false again
     * when the view is destroyed.
     */
    private var ready = false

    // Last camera command, re-applied when the map view changes its size
    private var pendingAction: (() -> Unit)? = null
    /**
     * Padding in pixels, set through setMapPadding; read by updateMapMargins for the map margins
     * and by fitBounds for the usable area.
     */
    private var topPadding = 0
    private var bottomPadding = 0
    /**
     * Main-thread handler used to defer work until after the current layout or size-change pass.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Actions that arrived before the map was ready, run in the order they were added.
     */
    private val pendingActions = LinkedList<() -> Unit>()
    /**
     * Starts true, so the location overlay is added when the view is first created unless
     * setLocationEnabled(false) came earlier.
     */
    private var isLocationOverlayVisible = true

    /**
     * Entry point for every marker and camera command.
     */
    private fun runWhenReady(action: () -> Unit) {
        if (isReady()) {
            action()
        } else {
            pendingActions.add(action)
        }
    }

    fun isLocationOverlayVisible(): Boolean = isLocationOverlayVisible

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid settings are loaded from a private preferences file named "osm", and tile
        // requests identify the app by its package name.
        val sharedPreferences = requireContext().getSharedPreferences("osm", Context.MODE_PRIVATE)
        Configuration.getInstance().load(context, sharedPreferences)
        Configuration.getInstance().userAgentValue = requireContext().packageName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls that arrive after the view is gone are queued until a new view reaches the ready
        // state.
        setReadyState(false)
        mapController = null
        locationOverlay = null
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapController = MapController(binding.mapView)
        binding.mapView.addMapListener(object :
            MapListener {
            // Scrolls and zooms both go to handleMapTap; neither handler consumes the event.
            override fun onScroll(event: ScrollEvent): Boolean = handleMapTap()

            override fun onZoom(event: ZoomEvent): Boolean = handleMapTap()
        })
        binding.mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        binding.mapView.setMultiTouchControls(true)

        // Created on every view creation but only attached when location display is enabled;
        // setLocationEnabled and clearMarkers attach or detach it later.
        val locationOverlay = DirectedLocationOverlay(requireContext())
        this.locationOverlay = locationOverlay
        if (isLocationOverlayVisible()) {
            binding.mapView.overlays.add(locationOverlay)
        }
        binding.mapView.addSizeChangedListener(object : OsmMapView.SizeChangedListener {
            override fun onSizeChanged(width: Int, height: Int) {
                // Posted, not run inline, so the replayed camera command sees the new width and
                // height.
                handler.post { pendingAction?.invoke() }
            }
        })
        // Margins are applied first; readiness is set one main-loop step later, so queued commands
        // run against a laid-out, resized map.
        binding.mapView.addOnFirstLayoutListener { _, _, _, _, _ ->
            updateMapMargins()
            handler.post { onLayoutChangePosted() }
        }
        binding.mapView.addCameraIdleListener(object : OsmMapView.CameraIdleListener {
            override fun onCameraIdle() {
                // After the user pans, a later resize keeps the current centre without animation
                // instead of replaying the last programmatic command.
                pendingAction = {
                    centerOnCoordinates(
                        getMapCenterLatLng().latitude,
                        getMapCenterLatLng().longitude,
                        false
                    )
                }
                onCameraIdleListener(getMapCenterLatLng())
            }
        })

        // Makes the link in the attribution label clickable.
        binding.label.movementMethod = LinkMovementMethod.getInstance()
        @Suppress("Deprecation")
        binding.label.text = Html.fromHtml(
            "© <a href=\"https://www.openstreetmap.org/copyright\">OpenStreetMap</a> contributors"
        )
    }

    /**
     * Reports a camera move only while the map is animating, and returns false so osmdroid's own
     * handling continues.
     */
    private fun handleMapTap(): Boolean {
        if (binding.mapView.isAnimating) {
            onCameraMovedListener(getMapCenterLatLng())
        }
        return false
    }

    private fun onLayoutChangePosted() {
        // The view may be destroyed between the post and this call, so readiness is only set while
        // a view exists.
        if (view != null) {
            setReadyState(true)
        }
    }

    /**
     * Queued actions run when readiness becomes true. The queue is emptied before they run, so a
     * later ready transition does not run them again.
     */
    private fun setReadyState(value: Boolean) {
        ready = value
        if (isReady()) {
            val actions = pendingActions.toList()
            pendingActions.clear()
            actions.forEach { it() }
        }
    }

    // Stretches the map beyond the container so that its center matches the center of the unpadded area
    private fun updateMapMargins() {
        // With no laid-out container, nothing changes; the first-layout listener calls this again
        // once the height is known.
        if (view == null) return
        val mapHeight = binding.container.height
        if (mapHeight == 0) return
            // Example: height 1000, top 200, bottom 0 gives center 600 and mapCenter 500; the
            // difference of 100 makes marginBottom 200, so the map is 1200 tall and extends 200
            // below the container, putting its centre at 600.
            val center = topPadding + (mapHeight - topPadding - bottomPadding) / 2
            val mapCenter = binding.container.height / 2
            val marginTop: Int
            val marginBottom: Int
            if (center - mapCenter < 0) {
                marginTop = (center - mapCenter) * -2
                marginBottom = 0
            } else {
                marginTop = 0
                marginBottom = (center - mapCenter) * 2
            }
            val map = binding.mapView
            val params = map.layoutParams as FrameLayout.LayoutParams
            params.topMargin = -marginTop
            params.bottomMargin = -marginBottom
            params.height = binding.container.height + marginTop + marginBottom
            map.layoutParams = params
        val attributionParams =
            binding.label.layoutParams as FrameLayout.LayoutParams
        // The attribution label stays 4 dp above the bottom padding.
        attributionParams.bottomMargin = bottomPadding + resources.dpToPx(4)
        binding.label.requestLayout()
    }

    override fun showMarker(marker: MapMarker) {
        runWhenReady {
            val markerOsm = Marker(binding.mapView)
            markerOsm.setPosition(GeoPoint(marker.lat, marker.lon))
            // The anchor comes from the marker image, so the icon's chosen point sits on the
            // coordinate.
            markerOsm.setAnchor(marker.markerImage.anchor.x, marker.markerImage.anchor.y)
            markerOsm.setIcon(
                BitmapDrawable(
                    requireContext().resources,
                    marker.markerImage.bitmap
                )
            )
            markerOsm.title = marker.title
            markerOsm.snippet = marker.snippet
            binding.mapView.overlays.add(markerOsm)
            // Returning true marks the click as handled after it is forwarded to
            // onMarkerClickedListener.
            markerOsm.setOnMarkerClickListener { _, _ ->
                onMarkerClickedListener(marker)
                true
            }
        }
    }

    override fun fitBounds(points: List<LatLng>, padding: Int, animated: Boolean) {
        // Animation is decided at call time: a command queued before readiness runs without
        // animation, while its replay in pendingAction keeps the caller's flag.
        val animate = animated.takeIf { isReady() } ?: false
        runWhenReady {
            pendingAction = {
                fitBounds(
                    points,
                    padding,
                    animated
                )
            }
            val builder = LatLngBounds.Builder()
            points.forEach { builder.include(it) }
            val bounds = builder.build()
            val latSpan = abs(bounds.northeast.latitude - bounds.southwest.latitude)
            val lonSpan = abs(bounds.northeast.longitude - bounds.southwest.longitude)
            // Points that are practically one location fall back to a fixed zoom of 14 around
            // their centre.
            if (latSpan < 0.00001 && lonSpan < 0.0001) {
                moveCamera(
                    bounds.center.latitude,
                    bounds.center.longitude,
                    14f,
                    animated
                )
            } else {
                // The usable area is the map view inset by 48 dp on each side and by the top and
                // bottom padding.
                val horizontalPadding = resources.dpToPx(48)
                val rect = Rect(
                    horizontalPadding,
                    topPadding,
                    binding.mapView.width - horizontalPadding,
                    binding.mapView.height - bottomPadding
                )
                // Midpoints of the four edges of that area are projected to coordinates in the
                // order north, east, south, west, giving the area's extent at the current zoom.
                val box = BoundingBox(
                    binding.mapView.projection.fromPixels(rect.centerX(), rect.top).latitude,
                    binding.mapView.projection.fromPixels(rect.right, rect.centerY()).longitude,
                    binding.mapView.projection.fromPixels(rect.centerX(), rect.bottom).latitude,
                    binding.mapView.projection.fromPixels(rect.left, rect.centerY()).longitude
                )
                var zoom = binding.mapView.projection.zoomLevel
                // Each zoom step doubles the scale. Example: points spanning 0.2° of latitude in a
                // box showing 0.1° give ratio 2 and lower the zoom by 1; a ratio of 0.25 raises it
                // by 2. The longitude span accounts for a box that crosses the date line.
                val ratio = max(latSpan / box.latitudeSpan, lonSpan / box.longitudeSpanWithDateLine)
                if (ratio > 1) {
                    zoom -= log2(ratio)
                } else if (ratio < 1) {
                    zoom += log2(1 / ratio)
                }
                // The result is kept at zoom 8 or above before it is applied.
                zoom = zoom.coerceAtLeast(8.0)
                if (animate) {
                    mapController!!.animateTo(
                        bounds.center.toGeoPoint(),
                        zoom,
                        null
                    )
                } else {
                    mapController!!.setZoom(zoom)
                    mapController!!.setCenter(bounds.center.toGeoPoint())
                }
            }
        }
    }

    override fun moveCamera(
        lat: Double,
        lon: Double,
        zoom: Float,
        animated: Boolean
    ) {
        val animate = animated.takeIf { isReady() } ?: false
        runWhenReady {
            // Stored for replay after a size change with the original arguments.
            pendingAction = { moveCamera(lat, lon, zoom, animated) }
            if (animate) {
                mapController!!.animateTo(
                    GeoPoint(lat, lon),
                    zoom.toDouble(),
                    null
                )
            } else {
                // Zoom is set before the centre in the non-animated path.
                mapController!!.setZoom(zoom.toDouble())
                mapController!!.setCenter(GeoPoint(lat, lon))
            }
        }
    }

    override fun clearMarkers() {
        runWhenReady {
            // This first keeps the location overlay, the next line then removes every overlay,
            // and the location overlay is added back when location display is enabled.
            binding.mapView.overlays.removeAll { it != locationOverlay }
            // Markers are all removed here, so showMarker has to be called again for each marker
            // that should stay.
            binding.mapView.overlays.clear()
            if (isLocationOverlayVisible()) {
                locationOverlay?.let { binding.mapView.overlays.add(it) }
            }
        }
    }

    override fun setMapTranslationY(y: Float) {
        // Only the attribution label moves; the map view is not translated.
        binding.label.translationY = y
    }

    override fun setMapPadding(top: Int, bottom: Int) {
        topPadding = top
        bottomPadding = bottom
        // Takes effect at once if the container is laid out, otherwise at first layout.
        updateMapMargins()
    }

    override fun setLocationEnabled(enabled: Boolean) {
        isLocationOverlayVisible = enabled
        if (view == null) return
        if (enabled) {
            // Removing before adding leaves the overlay in the list once, at its end.
            binding.mapView.overlays.remove(locationOverlay)
            binding.mapView.overlays.add(locationOverlay)
        } else {
            binding.mapView.overlays.remove(locationOverlay)
        }
    }

    /**
     * Moves only the centre; the zoom level stays as it is.
     */
    fun centerOnCoordinates(
        lat: Double,
        lon: Double,
        animated: Boolean
    ) {
        val animate = animated.takeIf { isReady() } ?: false
        runWhenReady {
            pendingAction = {
                centerOnCoordinates(
                    lat,
                    lon,
                    animated
                )
            }
            if (animate) {
                // The animated path uses osmdroid's animateTo with the point alone, leaving zoom
                // unchanged.
                mapController!!.animateTo(
                    GeoPoint(
                        lat,
                        lon
                    )
                )
            } else {
                mapController!!.setCenter(GeoPoint(lat, lon))
            }
        }
    }

    /**
     * Reads the map view's current centre and converts it to a LatLng for listeners that use
     * Google Maps types.
     */
    fun getMapCenterLatLng(): LatLng = binding.mapView.mapCenter.toLatLng()

    fun isReady(): Boolean = ready
}

/*
 * Declares the map operations and listener hooks that a map fragment has to provide, so callers
 * can drive any map implementation through one type.
 */
package ru.mibetec.map.base

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

abstract class BaseMapWrapperFragment : Fragment() {

    /**
     * The listeners default to no-op lambdas, so an implementation can call them before anyone has
     * assigned one, without null checks.
     */
    open var onMarkerClickedListener: (marker: MapMarker) -> Unit = {}
    open var onCameraMovedListener: (cameraPositionTarget: LatLng) -> Unit = {}
    open var onCameraIdleListener: (cameraPositionTarget: LatLng) -> Unit = {}

    /**
     * Показать маркер на карте.
     */
    abstract fun showMarker(marker: MapMarker)

    abstract fun fitBounds(points: List<LatLng>, topOffset: Int, animated: Boolean)

    abstract fun moveCamera(lat: Double, lon: Double, zoomLevel: Float, animated: Boolean)

    abstract fun clearMarkers()

    abstract fun setMapTranslationY(translationY: Float)

    abstract fun setMapPadding(paddingTop: Int, paddingBottom: Int)

    abstract fun setLocationEnabled(isEnabled: Boolean)
}

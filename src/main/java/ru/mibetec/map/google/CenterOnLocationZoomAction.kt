package ru.mibetec.map.google

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Moves the camera to a point at the given zoom; built by moveCamera and may run twice
 * through runOrDefer.
 */
internal class CenterOnLocationZoomAction(
    private val animate: Boolean,
    private val fragment: GoogleMapWrapperFragment,
    private val lat: Double,
    private val lon: Double,
    private val zoom: Float,
) : () -> Unit {
    /**
     * The animate flag is fixed at construction, so both runs use the same mode.
     */
    override fun invoke() {
        if (animate) {
            fragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom))
        } else {
            fragment.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom))
        }
    }
}

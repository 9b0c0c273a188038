/*
 * Centers the fragment's camera on a latitude and longitude, keeping the current zoom, either with
 * an animation or as an instant move.
 */
package ru.mibetec.map.google

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

internal class CenterOnLocationAction(
    private val animate: Boolean,
    private val fragment: GoogleMapWrapperFragment,
    private val lat: Double,
    private val lon: Double,
) : () -> Unit {
    /**
     * Needs the fragment's map to be assigned, since its getter throws otherwise.
     */
    override fun invoke() {
        if (animate) {
            fragment.map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lon)))
        } else {
            fragment.map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lon)))
        }
    }
}

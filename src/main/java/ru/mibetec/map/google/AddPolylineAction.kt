/*
 * An action bound to a map fragment and a polyline; invoking it reads the fragment's map, whose
 * getter throws until the map is ready.
 */
package ru.mibetec.map.google

import com.google.android.gms.maps.model.PolylineOptions

import ru.mibetec.map.base.BasePolyline

internal class AddPolylineAction(
    private val fragment: GoogleMapWrapperFragment,
    private val polyline: BasePolyline,
) : () -> Unit {
    override fun invoke() {
        fragment.map
        PolylineOptions()
        // Always fails: no polyline gets drawn
        throw NullPointerException()
    }
}

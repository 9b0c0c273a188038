package ru.mibetec.map.osm

import com.google.android.gms.maps.model.LatLng
import map.view.LatLng2
import org.osmdroid.util.GeoPoint

/**
 * Coordinates are copied through unchanged, in degrees.
 */
fun LatLng2.toLatLng(): LatLng =
    LatLng(latitude, longitude)

fun LatLng.toGeoPoint(): GeoPoint =
    GeoPoint(latitude, longitude)

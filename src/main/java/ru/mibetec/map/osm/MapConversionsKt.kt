/*
 * Converts between Google Maps and osmdroid coordinate types by copying latitude and longitude
 * unchanged.
 */
package ru.mibetec.map.osm

import com.google.android.gms.maps.model.LatLng
import org.osmdroid.api.IGeoPoint
import org.osmdroid.util.GeoPoint

fun IGeoPoint.toLatLng(): LatLng =
    LatLng(latitude, longitude)

fun LatLng.toGeoPoint(): GeoPoint =
    GeoPoint(latitude, longitude)

/*
 * Holds a marker's image, coordinates, and optional title and snippet text.
 */
package ru.mibetec.map.base

open class MapMarker(
    val markerImage: MarkerImage,
    val lat: Double,
    val lon: Double,
    val title: String?,
    val snippet: String?
)

/*
 * Checks that a nullable coordinate is present, nonzero and within its degree range, so 0.0 counts
 * as invalid.
 */
package ru.mibetec.base.utils

fun isValidLatitude(latitude: Double?) = latitude != null && latitude != 0.0 && latitude in -90.0..90.0

fun isValidLongitude(longitude: Double?) = longitude != null && longitude != 0.0 && longitude in -180.0..180.0

val Double?.isLatitude: Boolean get() = isValidLatitude(this)

val Double?.isLongitude: Boolean get() = isValidLongitude(this)

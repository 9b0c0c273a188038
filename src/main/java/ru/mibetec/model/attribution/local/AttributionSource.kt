/*
 * Names the sources an install attribution can be recorded from.
 */
package ru.mibetec.model.attribution.local

/**
 * Where an install attribution came from; stored in the Attribution table by its name.
 */
enum class AttributionSource {
    UNKNOWN,
    ADJUST,
    APPSFLYER
}

/*
 * Factory that wraps a Context in a LocationProvider, typed as CurrentLocationProvider.
 */
package ru.mibetec.model.location

import android.content.Context

class LocationModule {
    fun create(context: Context): CurrentLocationProvider {
        return LocationProvider(context)
    }
}

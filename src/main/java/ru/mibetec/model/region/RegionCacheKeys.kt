/*
 * Points at the raw resource that holds the bundled regions.
 */
package ru.mibetec.model.region

import com.zenberel.delivery.client.R

/** The bundled regions, served while the database holds none. */
object RegionCacheKeys {
    val REGIONS_JSON = R.raw.regions
}

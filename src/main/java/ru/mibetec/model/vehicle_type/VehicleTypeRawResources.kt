/*
 * Points at the raw resource that holds the bundled vehicle types.
 */
package ru.mibetec.model.vehicle_type

import com.zenberel.delivery.client.R

/** The bundled vehicle types, served while the database holds none. */
object VehicleTypeRawResources {
    val VEHICLE_TYPES = R.raw.vehicle_types
}

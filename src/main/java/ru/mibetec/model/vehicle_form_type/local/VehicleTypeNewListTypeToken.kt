/*
 * Gson TypeToken that keeps the element type of List<VehicleTypeNew> at runtime.
 */
package ru.mibetec.model.vehicle_form_type.local

import com.google.gson.reflect.TypeToken

class VehicleTypeNewListTypeToken internal constructor() : TypeToken<List<VehicleTypeNew>>()

/*
 * Gson TypeToken that keeps the element type of List<VehicleTypeNewForMainPage> at runtime.
 */
package ru.mibetec.model.vehicle_form_type.local

import com.google.gson.reflect.TypeToken

class VehicleTypeNewForMainPageListTypeToken internal constructor() : TypeToken<List<VehicleTypeNewForMainPage>>()

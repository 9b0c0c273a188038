/*
 * Holds one vehicle type's settings: weight limits in kilograms, feature flags, an ordering index
 * and raw tag strings.
 */
package ru.mibetec.model.vehicle_form_type.local

import com.google.gson.Gson
import ru.mibetec.model.vehicle_type.local.VehicleTag

data class VehicleTypeNew(
  val vehicleTypeId: Long,
  val name: String,
  val description: String?,
  val extraDescription: String?,
  val isDefault: Boolean,
  val rawTags: List<String>,
  val maxWeightKg: Long,
  val defaultShippingWeightKg: Long,
  val isTotalWeightEditable: Boolean,
  val isRequireLoadingEnabled: Boolean,
  val isMotoboxRequiredEnabled: Boolean,
  val isCargoDimensionEnabled: Boolean,
  val orderIndex: Int
) {

  /**
   * Alias that returns vehicleTypeId, so both names read the same value.
   */
  val id: Long get() = vehicleTypeId

  /**
   * Passes each raw string through VehicleTag.fromString, giving one tag per string in the same
   * order.
   */
  fun getVehicleTags(): List<VehicleTag> = rawTags.map { VehicleTag.fromString(it) }

  companion object {
    private val gson = Gson()
  }

}

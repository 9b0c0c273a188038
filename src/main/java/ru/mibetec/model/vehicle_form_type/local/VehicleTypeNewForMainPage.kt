/*
 * Has the same fields as VehicleTypeNew as a separate type, without the id alias.
 */
package ru.mibetec.model.vehicle_form_type.local

import com.google.gson.Gson
import ru.mibetec.model.vehicle_type.local.VehicleTag

data class VehicleTypeNewForMainPage(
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
   * Maps each raw tag string through VehicleTag.fromString, so the result keeps the list's size
   * and order.
   */
  fun getVehicleTags(): List<VehicleTag> = rawTags.map { VehicleTag.fromString(it) }

  companion object {
    private val gson = Gson()
  }
}

/*
 * One weight fee setting tied to an owner id; id defaults to 0, and the fee amount is a string.
 */
package ru.mibetec.model.vehicle_form_type.local

data class WeightFeeSettingEntity(
  val id: Long = 0,
  val orderFormTypeOwnerId: Long,
  val defaultWeightKg: Long,
  val maxWeightKg: Long,
  val weightFeeAmount: String,
  val isDefault: Boolean
)

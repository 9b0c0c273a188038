/*
 * Pairs one order form type with its weight fee settings; toString prints the label
 * OrderFormTypeWithFees.
 */
package ru.mibetec.model.vehicle_form_type.local

data class VehicleFormTypeItem(
  val orderFormType: OrderFormTypeEntity,

  val weightFeeSettings: List<WeightFeeSettingEntity>
) {

  override fun toString(): String =
    "OrderFormTypeWithFees(orderFormType=$orderFormType, weightFeeSettings=$weightFeeSettings)"
}

/*
 * Groups one vehicle type with its order form items; toString prints the label
 * VehicleTypeWithForms.
 */
package ru.mibetec.model.vehicle_form_type.local

data class NewVehicleTypeData(
  val vehicleType: VehicleTypeNew,

  val orderFormTypes: List<VehicleFormTypeItem>
) {

  override fun toString(): String =
    "VehicleTypeWithForms(vehicleType=$vehicleType, orderFormTypes=$orderFormTypes)"
}

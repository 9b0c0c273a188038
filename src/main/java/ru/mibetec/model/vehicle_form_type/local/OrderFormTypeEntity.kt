/*
 * One order form type tied to a vehicle type through vehicleTypeOwnerId. The id defaults to 0, and
 * the nullable fields may be absent.
 */
package ru.mibetec.model.vehicle_form_type.local

data class OrderFormTypeEntity(
    val id: Long = 0,
    val vehicleTypeOwnerId: Long,
    val formType: String,
    val title: String,
    val shortText: String?,
    val minPrice: String?,
    val defaultPaymentPoint: String?,
    val isInsuranceSettingVisible: Boolean,
    val isTotalWeightEditable: Boolean,
    val maxWeightKg: Long?,
    val defaultShippingWeightKg: Long?
)

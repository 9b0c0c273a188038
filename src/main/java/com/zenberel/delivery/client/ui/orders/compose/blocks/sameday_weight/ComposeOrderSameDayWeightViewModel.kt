/*
 * Turns the form's settings, entered data and latest calculation into display strings for the
 * same-day weight block. create picks the vehicle type from the calculated order, the weight label
 * from the stored option id, and the error text from the calculation's TOTAL_WEIGHT parameter
 * error. The result is a plain data class that the fragment renders without further lookups.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import strings.StringProvider
import resources.Drawables
import resources.Strings
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleTag

data class ComposeOrderSameDayWeightViewModel(
    val totalWeight: String,
    val weightError: String?,
    val vehicleTypeName: String?,
    val vehicleIcon: Int?,
) : ComposeOrderBlockViewModel {

    companion object {
        fun create(
            settings: ComposeOrderSettings,
            data: ComposeOrderData,
            calculation: ComposeOrderCalculation?,
            strings: StringProvider
        ): ComposeOrderSameDayWeightViewModel {

            // Hyperlocal forms keep only vehicles with isHyperlocalAvailable; any other form type
            // keeps them all.
            val vehicles = settings.vehicleTypes
                .filter { vehicle ->
                    // некоторые sameday ТС не продаются в гиперлокале, их не отображаем
                    data.formType != OrderFormType.HYPERLOCAL || vehicle.isHyperlocalAvailable
                }

            // тип ТС берём из заказа в калькуляции
            val order = calculation?.order
            // Null when there is no calculation or order, or when the order's vehicle type id is
            // not in the filtered list, which hides the vehicle row.
            val vehicleType = order?.let {
                val vehicleTypeId = it.vehicleTypeId
                vehicles.firstOrNull { vehicle -> vehicleTypeId == vehicle.id }
            }

            val weightOptions = settings.weightConfig.options
            // An unknown or null stored id falls back to the first option: with options a=5 and
            // b=10 and a stored id x, the label is built from 5.
            val selectedWeight = weightOptions.firstOrNull { it.id == data.totalWeight }
                ?: weightOptions.firstOrNull()

            val totalWeight = if (selectedWeight != null) {
                strings.getFormattedString(
                    Strings.weightFormat,
                    mapOf(
                        "weight" to selectedWeight.weight.toString(),
                    )
                )
            } else if (data.totalWeight != null) {
                // The raw stored value with the unit is used only when the options list is empty;
                // for example, a stored 7 gives 7 followed by the unit string.
                val kgShortErrired = strings.getString(Strings.weightUnit)
                "${data.totalWeight} $kgShortErrired"
            } else {
                ""
            }

            // Errors show only once showErrors is set and a calculation exists; joinToString keeps
            // at most three codes, so codes a, b, c, d give "a, b, c, ...".
            val weightError = if (data.showErrors && calculation != null) {
                calculation
                    .getParameterError(OrderParameter.TOTAL_WEIGHT)
                    ?.errorCodes
                    ?.joinToString(limit = 3) { rawCode ->
                        when (rawCode) {
                            // Min and max codes use fixed strings, and any other code is looked up
                            // as a string resource key.
                            ParameterError.MAX_VALUE.label -> strings.getString(Strings.maxValueError)
                            ParameterError.MIN_VALUE.label -> strings.getString(Strings.minValueError)
                            else -> strings.getStringByKey(rawCode)
                        }
                    }
            } else {
                null
            }

            // displayName wins over name; if both are null, the row stays hidden.
            val vehicleTypeName = vehicleType?.displayName ?: vehicleType?.name
            // Branches are checked in order, so a type tagged both VAN and CAR gets the truck
            // icon; no matching tag gives null.
            val vehicleIcon = when {
                vehicleType?.tags?.contains(VehicleTag.TRUCK) == true ||
                    vehicleType?.tags?.contains(VehicleTag.MINIVAN) == true ||
                    vehicleType?.tags?.contains(VehicleTag.VAN) == true -> Drawables.icTruck

                vehicleType?.tags?.contains(VehicleTag.CAR) == true ||
                    vehicleType?.tags?.contains(VehicleTag.PICKUP) == true ||
                    vehicleType?.tags?.contains(VehicleTag.PORTER) == true -> Drawables.icCar

                vehicleType?.tags?.contains(VehicleTag.MOTORBIKE) == true -> Drawables.icMotorbike
                vehicleType?.tags?.contains(VehicleTag.BICYCLE) == true -> Drawables.icBicycle
                vehicleType?.tags?.contains(VehicleTag.WALK) == true -> Drawables.icWalk

                else -> null
            }

            return ComposeOrderSameDayWeightViewModel(
                totalWeight = totalWeight,
                weightError = weightError,
                vehicleTypeName = vehicleTypeName,
                vehicleIcon = vehicleIcon
            )
        }
    }
}

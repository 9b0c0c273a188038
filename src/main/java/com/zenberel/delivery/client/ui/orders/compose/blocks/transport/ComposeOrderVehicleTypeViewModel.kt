/*
 * Builds the immutable display state of the vehicle-type block from the form type, order settings,
 * current form data and an optional calculation result. The companion factory turns the sorted
 * vehicle types into view items, marking one as selected when its id matches the data's chosen
 * type. It then derives the weight label, the custom-weight and hide flags and the description
 * from that selected type. Error text is taken only from the calculation's errors for the
 * total-weight parameter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import strings.StringProvider
import app.res.ResourceIds
import app.res.StringIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleTag

data class ComposeOrderVehicleTypeViewModel(
    val vehicleTypeViewItems: List<VehicleTypeViewItem>,
    val isCustomWeight: Boolean,
    val hideWeight: Boolean,
    val totalWeight: String,
    val weightError: String?,
    val description: String?,
) :
    ComposeOrderBlockViewModel {

    companion object {

        fun create(
            formType: OrderFormType,
            settings: ComposeOrderSettings,
            data: ComposeOrderData,
            calculation: ComposeOrderCalculation?,
            strings: StringProvider,
        ): ComposeOrderVehicleTypeViewModel {

            // Item order follows the settings' sorted list; if the chosen type's id matches no
            // item, no item is marked selected.
            val items = settings.getSortedVehicleTypes(formType)
            val selectedVehicleType = data.getVehicleTypeFor(formType)
            val vehicleTypeViewItems = items.map { vehicleType ->
                val isSelected = vehicleType.id == selectedVehicleType.id
                VehicleTypeViewItem(
                    vehicleTypeId = vehicleType.id,
                    name = vehicleType.clientMobileAppLocalName ?: vehicleType.name,
                    description = vehicleType.description,
                    isSelected = isSelected,
                    icon = when {
                        vehicleType.tags.contains(VehicleTag.PICKUP) ->
                            if (isSelected) ResourceIds.ID_PICKUP_BLACK else ResourceIds.ID_PICKUP_WHITE

                        vehicleType.tags.contains(VehicleTag.MINIVAN) ->
                            if (isSelected) ResourceIds.ID_MINIVAN_BLACK else ResourceIds.ID_MINIVAN_WHITE

                        vehicleType.tags.contains(VehicleTag.PORTER) ->
                            if (isSelected) ResourceIds.ID_PORTER_BLACK else ResourceIds.ID_PORTER_WHITE

                        vehicleType.tags.contains(VehicleTag.VAN) ->
                            if (isSelected) ResourceIds.ID_VAN_BLACK else ResourceIds.ID_VAN_WHITE

                        // CAR reuses the pickup icon pair.
                        vehicleType.tags.contains(VehicleTag.CAR) ->
                            if (isSelected) ResourceIds.ID_PICKUP_BLACK else ResourceIds.ID_PICKUP_WHITE

                        vehicleType.tags.contains(VehicleTag.AUTORICKSHAW) ->
                            if (isSelected) ResourceIds.ID_AUTORICKSHAW_BLACK else ResourceIds.ID_AUTORICKSHAW_WHITE

                        vehicleType.tags.contains(VehicleTag.TRUCK) ->
                            if (isSelected) ResourceIds.ID_TRUCK_BLACK else ResourceIds.ID_TRUCK_WHITE

                        vehicleType.tags.contains(VehicleTag.MOTORBIKE) ->
                            if (isSelected) ResourceIds.ID_BIKE_BLACK else ResourceIds.ID_BIKE_WHITE

                        else -> null
                    },
                    dimensions = vehicleType.description,
                )
            }

            // Prefers the fee setting whose defaultWeightKg equals the stored total weight,
            // otherwise the first setting. With defaults 500 and 1000 and a total weight of 1000,
            // the second is picked; a null or unmatched weight picks the first.
            val weightFeeSettings = settings.getWeightFeeSettings(selectedVehicleType, data.formType)
            val feeSettings = weightFeeSettings.firstOrNull { data.totalWeight != null && it.defaultWeightKg == data.totalWeight }
                ?: weightFeeSettings.firstOrNull()
            // The label shows the chosen setting's maxWeightKg, not its default. With no settings
            // it falls back to the stored weight plus the unit, or an empty string when no weight
            // is stored.
            val totalWeight = feeSettings?.let { strings.getFormattedNamed(StringIds.WEIGHT_FORMAT, mapOf("weight" to it.maxWeightKg.toString())) }
                ?: if (data.totalWeight != null) "${data.totalWeight} ${strings.getString(StringIds.WEIGHT_UNIT)}" else ""
            // Custom weight means the selected type has no weight-fee settings at all for the
            // data's form type.
            val isCustomWeight = (settings.getWeightFeeSettings(selectedVehicleType, data.formType).isEmpty())
            // Weight is hidden for trucks even when they have fee settings.
            val hideWeight = selectedVehicleType.tags.contains(VehicleTag.TRUCK) || isCustomWeight
            val description = selectedVehicleType.description
            // No error appears until the user has edited the custom weight and a calculation
            // exists.
            val weightError = if (data.isCustomWeightChangedByUser && calculation != null) {
                // If there is no total-weight error the result is null. Otherwise each raw code
                // becomes a message joined with ", ", and limit 3 keeps the first three and
                // appends "...", so four codes give "a, b, c, ...".
                calculation.findParameterError(OrderParameter.TOTAL_WEIGHT)?.rawCodes?.joinToString(limit = 3) {
                    when (it) {
                        // MAX and MIN codes map to fixed too-high and too-low texts; any other
                        // code goes through the provider's parameter-error lookup.
                        ParameterError.MAX_VALUE.label -> strings.getString(StringIds.ERROR_VALUE_TOO_HIGH)
                        ParameterError.MIN_VALUE.label -> strings.getString(StringIds.ERROR_VALUE_TOO_LOW)
                        else -> {
                            strings.getParameterErrorMessage(it)
                        }
                    }
                }
            } else {
                null
            }

            return ComposeOrderVehicleTypeViewModel(
                vehicleTypeViewItems = vehicleTypeViewItems,
                isCustomWeight = isCustomWeight,
                hideWeight = hideWeight,
                totalWeight = totalWeight,
                description = description,
                weightError = weightError
            )
        }
    }
}

/*
 * Builds the immutable display state of the transport-and-weight block from the form settings, the
 * entered data and the optional price calculation. create resolves the chosen vehicle into a
 * top-level type and, if the choice is a subtype, that subtype, then makes one button per subtype
 * with a tag-based icon. It also picks the weight label from the weight fee options of the
 * top-level type and, after a manual weight change, turns the calculation's total weight errors
 * into text. The presenter calls create with the store flag as isTariffEnabled and hands the
 * result to the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import app.res.ResourceIds
import app.res.StringIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType
import strings.StringProvider

/**
 * vehicleTypeName and description come from the top-level type, subtypes holds its buttons, and
 * totalWeight is already formatted text.
 */
data class ComposeOrderTransportAndWeightViewModel(
    val vehicleTypeName: String,
    val subtypes: List<ComposeOrderVehicleSubtypeViewModel>,
    val selectedSubtype: ComposeOrderVehicleSubtypeViewModel?,
    val isCustomWeight: Boolean,
    val hideWeight: Boolean,
    val totalWeight: String,
    val weightError: String?,
    val description: String?
) : ComposeOrderBlockViewModel {
    companion object {

        // finds the parent of the given vehicle type in the list
        private fun findMatchingVehicleType(target: VehicleType, vehicleTypes: List<VehicleType>): VehicleType? =
            vehicleTypes.find { it.id == target.parentId }

        fun create(
            formType: OrderFormType,
            settings: ComposeOrderSettings,
            data: ComposeOrderData,
            calculation: ComposeOrderCalculation?,
            strings: StringProvider,
            isTariffEnabled: Boolean
        ): ComposeOrderTransportAndWeightViewModel {
            // Same filtering as the presenter's list, but here the autorickshaw is appended on
            // settings flags instead of the store flag.
            var vehicleTypes = if (formType == OrderFormType.TRUCKS)
                settings.availableVehicleTypes.filter { it.tags.contains(VehicleTag.TRUCK) }
            else if (isTariffEnabled)
                settings.availableVehicleTypes.filter { !it.tags.contains(VehicleTag.TRUCK) }
            else
                settings.availableVehicleTypes

            // in ASAP form autorickshaw is available as a subtype of the truck vehicle
            if (formType == OrderFormType.ASAP && settings.autoRickshawInAsapFormEnabled && settings.hasTrucksForm) {
                // appends the autorickshaw subtype of the truck vehicle type to the end of the list
                settings.availableVehicleTypes.firstOrNull { it.tags.contains(VehicleTag.TRUCK) }
                    ?.subTypes?.firstOrNull { it.tags.contains(VehicleTag.AUTORICKSHAW) }
                    ?.let { autorickshaw -> vehicleTypes = vehicleTypes + autorickshaw }
            }

            val vehicleTypeFor = data.getVehicleTypeFor()
            // Example: a chosen subtype 11 whose parent 10 is in the list gives (10, 11); a chosen
            // type 20 with no listed parent gives (20, null).
            val (currentVehicleType, currentVehicleSubtype) = findMatchingVehicleType(vehicleTypeFor, vehicleTypes)
                ?.let { currentVehicleType -> currentVehicleType to vehicleTypeFor }
                ?: (vehicleTypeFor to null)

            // A type without subtypes yields no buttons; the rest are ordered by sortOrder.
            val vehicleTypeButtons = (currentVehicleType.subTypes ?: emptyList()).sortedBy { it.sortOrder }.map { vehicleType ->
                val selected = vehicleType.id == currentVehicleSubtype?.id
                ComposeOrderVehicleSubtypeViewModel(
                    vehicleId = vehicleType.id,
                    name = vehicleType.clientMobileAppLocalName ?: vehicleType.name,
                    icon = when {
                        vehicleType.tags.contains(VehicleTag.PICKUP) -> if (selected) {
                            ResourceIds.ic_od_transport_fill_pickup
                        } else {
                            ResourceIds.ic_od_transport_empty_pickup
                        }
                        vehicleType.tags.contains(VehicleTag.MINIVAN) -> if (selected) {
                            ResourceIds.ic_od_transport_fill_minivan
                        } else {
                            ResourceIds.ic_od_transport_empty_minivan
                        }
                        vehicleType.tags.contains(VehicleTag.PORTER) -> if (selected) {
                            ResourceIds.ic_od_transport_fill_porter
                        } else {
                            ResourceIds.ic_od_transport_empty_porter
                        }
                        vehicleType.tags.contains(VehicleTag.VAN) -> if (selected) {
                            ResourceIds.ic_od_transport_fill_van
                        } else {
                            ResourceIds.ic_od_transport_empty_van
                        }
                        vehicleType.tags.contains(VehicleTag.AUTORICKSHAW) -> if (selected) {
                            ResourceIds.ic_od_transport_fill_autorickshaw
                        } else {
                            ResourceIds.ic_od_transport_empty_autorickshaw
                        }
                        vehicleType.tags.contains(VehicleTag.TRUCK) -> if (selected) {
                            ResourceIds.ic_od_transport_fill_truck
                        } else {
                            ResourceIds.ic_od_transport_empty_truck
                        }
                        else -> null
                    },
                    dimensions = vehicleType.description,
                    isSelected = selected
                )
            }
            // Null when the current vehicle is not a subtype, because no button is then marked.
            val selectedVehicleTypeButton = vehicleTypeButtons.find { it.isSelected }

            // weight options
            val weightFeeSettings = settings.getWeightFeeSettings(currentVehicleType, data.formType)
            // An entered weight matches an option by defaultWeightKg; with no weight or no match
            // the first option is used, e.g. options 500 and 1000 with weight 750 show the 500
            // option.
            val selectedWeightFeeSettings = weightFeeSettings.find { data.totalWeight?.let { totalWeight -> totalWeight == it.defaultWeightKg } ?: false }
                ?: weightFeeSettings.firstOrNull()
            // Options show their maxWeightKg, a weight without options is shown with its unit, and
            // an empty string remains when neither exists.
            val weightText = when {
                selectedWeightFeeSettings != null -> strings.getFormattedNamed(
                    StringIds.weight_option_format,
                    mapOf("weight" to selectedWeightFeeSettings.maxWeightKg.toString())
                )
                data.totalWeight != null -> "${data.totalWeight} ${strings.getString(StringIds.weight_unit)}"
                else -> ""
            }
            return ComposeOrderTransportAndWeightViewModel(
                vehicleTypeName = currentVehicleType.clientMobileAppLocalName ?: currentVehicleType.name,
                subtypes = vehicleTypeButtons,
                selectedSubtype = selectedVehicleTypeButton,
                isCustomWeight = settings.getWeightFeeSettings(currentVehicleType, data.formType).isEmpty(),
                hideWeight = vehicleTypeFor.tags.contains(VehicleTag.AUTORICKSHAW),
                totalWeight = weightText,
                weightError = if (data.isCustomWeightChangedByUser && calculation != null) {
                    // joinToString(limit = 3) keeps three codes and appends "...", e.g. four codes
                    // give "a, b, c, ..."; max and min codes get their own strings, others go
                    // through getParameterErrorMessage.
                    calculation.findParameterError(OrderParameter.TOTAL_WEIGHT)?.rawCodes?.joinToString(limit = 3) {
                        if (it == ParameterError.MAX_VALUE.label) {
                            strings.getString(StringIds.parameter_error_max_value)
                        } else if (it == ParameterError.MIN_VALUE.label) {
                            strings.getString(StringIds.parameter_error_min_value)
                        } else {
                            strings.getParameterErrorMessage(it)
                        }
                    }
                } else null,
                description = currentVehicleType.description
            )
        }
    }
}

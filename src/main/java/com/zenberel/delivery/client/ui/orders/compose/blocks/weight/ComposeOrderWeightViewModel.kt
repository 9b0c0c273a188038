/*
 * Builds the immutable weight-block state of the order form from settings, entered data and an
 * optional calculation result, through the single create function. Settings choose between two
 * sources of weight limits: the new vehicle type when multi-price options are enabled, otherwise
 * the form type's syveVia entry falling back to the resolved vehicle type. From that source it
 * derives fee presets, the displayed text, validation errors, visibility and the weight value to
 * prefill.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import app.res.StringIds
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.VehicleTypeFilter
import ru.mibetec.model.brivavan.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleType
import strings.StringProvider

data class ComposeOrderWeightViewModel(
    val totalWeightText: String,
    val totalWeight: Int?,
    val weightError: String?,
    val description: String?,
    val showView: Boolean,
    val isCustomWeight: Boolean,
) : ComposeOrderBlockViewModel {
    companion object {
        fun create(
            settings: ComposeOrderSettings,
            data: ComposeOrderData,
            calculation: ComposeOrderCalculation?,
            strings: StringProvider,
        ): ComposeOrderWeightViewModel {
            // Picks the available vehicle type whose id is the given type's parent id
            fun findMatchingVehicleType(it: VehicleType, vehicleTypes: List<VehicleType>): VehicleType? {
                return vehicleTypes.firstOrNull { it2 -> it2.id == it.parentId }
            }

            // Empty when no syveVia entry matches the form type or it has no vehicle types, so no
            // parent lookup can succeed.
            val availableSyveVia = settings.syveVia.find {
                    f ->
                f.formType == data.formType
            }?.vehicleTypes?.let { VehicleTypeFilter.filterAvailable(it) }.orEmpty()

            // Stays the data's own vehicle type unless its parent is among the available types.
            var vehicleType = data.getVehicleTypeFor()
            findMatchingVehicleType(vehicleType, availableSyveVia)?.let {
                vehicleType = it
            }

            val newVehicleType = data.newVehicleType
            // With multi-price enabled, a missing new vehicle type disables the weight fee.
            val isWeightFeeAvailable = if (settings.areMultiPriceOptionsEnabled) {
                newVehicleType != null && settings.isFormTypeEnabled(newVehicleType, data.formType)
            } else {
                vehicleType.isTotalWeightEditable
            }
            val syveVia = settings.syveVia.find { it.formType == data.formType }

            val defaultWeight = if (settings.areMultiPriceOptionsEnabled) {
                newVehicleType?.defaultShippingWeightKg
            } else {
                syveVia?.defaultWeightKg ?: vehicleType.defaultWeightKg
            }
            val feeSettings = if (settings.areMultiPriceOptionsEnabled) {
                newVehicleType?.let {
                    settings.getNewWeightFeeSettings(it, data.formType)
                }
            } else {
                settings.getWeightFeeSettings(vehicleType, data.formType)
            }
            // Custom weight means the user types a number because no fee presets exist, e.g. an
            // editable weight with an empty preset list.
            val isCustomWeight = isWeightFeeAvailable && feeSettings.isNullOrEmpty()
            // Prefers the preset matching the entered weight, e.g. entered 300 picks the preset
            // whose default is 300, otherwise the first preset.
            val weightSetting = feeSettings?.find {
                data.totalWeight != null && it.defaultWeightKg == data.totalWeight
            } ?: feeSettings?.firstOrNull()

            val maxWeight =
                if (settings.areMultiPriceOptionsEnabled) {
                    newVehicleType?.maxWeightKg
                } else {
                    syveVia?.maxWeightKg ?: vehicleType.maxWeightKg
                }
            val currentWeight = data.totalWeight
            val hasChosenWeight = (currentWeight ?: 0) > 0
            // Presets show their maximum weight; custom input shows the entered value only when
            // positive and within a known maximum, e.g. 300 with max 500 gives "300" plus the
            // unit, while 600 or an unknown max gives an empty string.
            val weightText = if (weightSetting != null && !isCustomWeight) {
                strings.getFormattedNamed(StringIds.weightTemplate, mapOf("weight" to weightSetting.maxWeightKg.toString()))
            } else if (hasChosenWeight && currentWeight != null && maxWeight != null && currentWeight <= maxWeight) {
                "$currentWeight ${strings.getString(StringIds.weightUnit)}"
            } else {
                ""
            }

            val formCalculation = calculation

            // Errors appear only after the user has edited the custom weight and a calculation
            // exists; at most three codes are joined with commas, the rest truncated.
            val weightError = if (data.isCustomWeightChangedByUser && formCalculation != null) {
                val formParameterError = formCalculation.findParameterError(OrderParameter.TOTAL_WEIGHT)
                formParameterError?.rawCodes?.joinToString(limit = 3) { code ->
                    when (code) {
                        ParameterError.MAX_VALUE.label -> strings.getFormattedNamed(
                            StringIds.maxWeightError,
                            mapOf("max" to maxWeight.toString())
                        )
                        ParameterError.MIN_VALUE.label -> strings.getString(
                            StringIds.minWeightError
                        )
                        else -> {
                            strings.getParameterErrorMessage(code)
                        }
                    }
                }
            } else {
                null
            }
            val showView = when {
                isWeightFeeAvailable && !isCustomWeight -> {
                    // Cannot throw: a fee being available while isCustomWeight is false means
                    // feeSettings is non-null and non-empty.
                    feeSettings!!.isNotEmpty()
                }

                isWeightFeeAvailable -> {
                    true
                }

                else -> {
                    false
                }
            }
            // Without multi-price options, only custom-weight forms describe the maximum weight.
            val descriptionText = if (settings.areMultiPriceOptionsEnabled) {
                newVehicleType?.description
            } else {
                if (isCustomWeight) {
                    strings.getFormattedNamed(StringIds.weightTemplate, mapOf("weight" to maxWeight.toString()))
                } else {
                    ""
                }
            }

            // Drops an entered weight above the maximum, e.g. 600 with max 500 becomes null, while
            // 400 is kept.
            val weightFeeMax = if (maxWeight != null && (currentWeight ?: 0) > maxWeight.toInt()) {
                null
            } else {
                currentWeight
            }
            // Fee-enabled forms prefill the matched preset's default or the capped entered weight;
            // otherwise the source's default weight is used.
            val weight = if (isWeightFeeAvailable) {
                if (weightSetting != null) {
                    weightSetting.defaultWeightKg
                } else {
                    weightFeeMax
                }
            } else {
                if (defaultWeight != null) {
                    defaultWeight.toInt()
                } else {
                    null
                }
            }

            return ComposeOrderWeightViewModel(
                totalWeightText = weightText,
                totalWeight = weight,
                weightError = weightError,
                description = descriptionText,
                showView = showView,
                isCustomWeight = isCustomWeight,
            )
        }
    }
}

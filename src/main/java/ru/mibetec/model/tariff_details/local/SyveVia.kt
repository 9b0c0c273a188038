/*
 * Models the tariff-details settings for one order form type and builds them from a transfer
 * object. The secondary constructor converts each nested object into its local model and attaches
 * child vehicle types to their parent. An availability id that is not recognized falls back to
 * HIDE.
 */
package ru.mibetec.model.tariff_details.local

import app.tariff.dto.SyveViaDto
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.model.appconfig.server.local.WeightFeeSettings
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Settings for Tariff Details for appropriate order form type
 */
data class SyveVia(
    val formType: OrderFormType,
    val header: SyveViaHeader?,
    val entries: List<SyveViaEntry>,
    val vehicleTypes: List<VehicleType>?,
    val weightFeeSettings: List<WeightFeeSettings>?,
    val availability: Availability,
    val isInsuranceVisible: Boolean,
    val stubBannerTitleApiTemplate: ApiTemplate?,
    val stubBannerTextApiTemplate: ApiTemplate?,
    val stubBannerBadgeApiTemplate: ApiTemplate?,
    val defaultWeightKg: Long?,
    val maxWeightKg: Long?,
) {
    /**
     * Throws if the form type label is unknown, because of the non-null assertion. When the
     * transfer object has no vehicle types, vehicleTypes becomes an empty list rather than null.
     * Each child vehicle type is built with its parent's vehicleTypeId and stored in the parent's
     * subTypes.
     */
    constructor(dto: SyveViaDto) : this(
        formType = OrderFormType.fromLabel(dto.formType)!!,
        header = dto.header?.let { SyveViaHeader(it) },
        entries = dto.entries.map { SyveViaEntry(it) },
        vehicleTypes = dto.vehicleTypes?.map { vehicleTypeDto ->
            VehicleType(vehicleTypeDto).also { vehicleType ->
                vehicleTypeDto.vehicleTypes
                    ?.map { VehicleType(it, vehicleType.vehicleTypeId) }
                    ?.let { vehicleType.subTypes = it }
            }
        }.orEmpty(),
        weightFeeSettings = dto.weightFeeSettings?.map { WeightFeeSettings(it) },
        availability = Availability.findById(dto.availability) ?: Availability.HIDE,
        isInsuranceVisible = dto.isInsuranceVisible,
        stubBannerTitleApiTemplate = dto.uiComponents?.bannerTitleUiComponentsDto?.let { ApiTemplate(it) },
        stubBannerTextApiTemplate = dto.uiComponents?.bannerTextUiComponentsDto?.let { ApiTemplate(it) },
        stubBannerBadgeApiTemplate = dto.uiComponents?.bannerBadgeUiComponentsDto?.let { ApiTemplate(it) },
        defaultWeightKg = dto.defaultWeightKg,
        maxWeightKg = dto.maxWeightKg,
    )

    enum class Availability(val id: String) {
        SHOW("show"),
        HIDE("hide"),
        STUB("stub");

        companion object {
            /**
             * Compares ids exactly, so "Show" matches nothing and returns null. Callers then
             * choose their own fallback.
             */
            fun findById(id: String): Availability? {
                return entries.find { it.id == id }
            }
        }
    }
}

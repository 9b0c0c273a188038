package model.volumediscount

import ru.mibetec.base.model.templates.local.ApiTemplate

/**
 * State of the specific volume discount.
 */
data class VolumeDiscountState(
    val period: VolumeDiscountPeriod,
    val steps: List<VolumeDiscountStep>,
    val volumeDiscountStepsDescription: ApiTemplate,
    val volumeDiscountCommonDescription: ApiTemplate
)

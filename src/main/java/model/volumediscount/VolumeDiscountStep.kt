package model.volumediscount

import java.math.BigDecimal

/**
 * Step of a volume discount.
 */
data class VolumeDiscountStep(
    val index: Int,
    val completedDeliveries: Int,
    val totalDeliveries: Int,
    val totalDiscount: BigDecimal
) {
    /**
     * Indicates if the step is completed.
     */
    val isCompleted: Boolean
        get() = completedDeliveries >= totalDeliveries
}

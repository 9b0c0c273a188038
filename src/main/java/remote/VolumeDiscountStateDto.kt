/*
 * Gson shapes of the volume discount: a period, the steps and two description templates. Every
 * field is nullable, so an absent JSON key loads as null, and VolumeDiscountStateMapper checks for
 * these nulls when it builds the state.
 */
package remote

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.templates.remote.ApiTemplateDto
import java.math.BigDecimal

/** Volume discount as the server sends it; also the JSON the state is stored as. */
data class VolumeDiscountStateDto(
    @SerializedName("period") val period: PeriodDto?,
    @SerializedName("steps") val steps: List<StepDto>?,
    @SerializedName("volume_discount_steps_description") val stepsDescription: ApiTemplateDto?,
    @SerializedName("volume_discount_common_description") val commonDescription: ApiTemplateDto?
) {
    /**
     * The period bounds stay raw date-time strings; the mapper parses them.
     */
    data class PeriodDto(
        @SerializedName("start_datetime") val start: String?,
        @SerializedName("end_datetime") val end: String?
    )

    /**
     * The mapper keeps a step only when all three values are present.
     */
    data class StepDto(
        @SerializedName("completed_deliveries_count") val completedDeliveries: Int?,
        @SerializedName("total_deliveries_count") val totalDeliveries: Int?,
        @SerializedName("total_discount_amount") val totalDiscount: BigDecimal?
    )
}

/*
 * Builds the app's VolumeDiscountState from the server DTO. The period is parsed with Joda, and
 * both descriptions are wrapped in ApiTemplate.
 */
package remote

import model.volumediscount.VolumeDiscountPeriod
import model.volumediscount.VolumeDiscountState
import model.volumediscount.VolumeDiscountStep
import org.joda.time.DateTime
import ru.mibetec.base.model.templates.local.ApiTemplate

/** Maps the server's volume discount to the state; steps missing a count are dropped, the rest indexed in order. */
object VolumeDiscountStateMapper {
    /**
     * Indexes are assigned after filtering, so they have no gaps. For example, server steps A, B
     * (missing its total) and C become step 0 for A and step 1 for C. A missing steps list gives
     * an empty list.
     */
    fun toState(dto: VolumeDiscountStateDto): VolumeDiscountState = VolumeDiscountState(
        period = VolumeDiscountPeriod(DateTime.parse(dto.period?.start), DateTime.parse(dto.period?.end)),
        steps = dto.steps.orEmpty()
            .filter { it.completedDeliveries != null && it.totalDeliveries != null && it.totalDiscount != null }
            .mapIndexed { index, step ->
                VolumeDiscountStep(index, step.completedDeliveries!!, step.totalDeliveries!!, step.totalDiscount!!)
            },
        volumeDiscountStepsDescription = ApiTemplate(dto.stepsDescription),
        volumeDiscountCommonDescription = ApiTemplate(dto.commonDescription)
    )
}

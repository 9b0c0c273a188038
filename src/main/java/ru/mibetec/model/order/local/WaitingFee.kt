/*
 * Maps a waiting-fee DTO to a local model. It parses timestamps with Joda-Time and wraps the
 * optional fee amount as Money through its Double value.
 */
package ru.mibetec.model.order.local

import dto.WaitingFee as WaitingFeeDto
import org.joda.time.DateTime
import ru.mibetec.base.model.money.Money

data class WaitingFee(
    val arrivalDateTime: DateTime,
    val startPaidWaitingDatetime: DateTime?,
    val waitCompensationFeeAmount: Money?,
    val waitMinutes: Int
) {
    /**
     * The arrival time is required, so a malformed string makes DateTime.parse throw.
     */
    constructor(dto: WaitingFeeDto) : this(
        arrivalDateTime = DateTime.parse(dto.arrivalDateTime),
        startPaidWaitingDatetime = dto.startPaidWaitingDatetime?.let { DateTime.parse(it) },
        waitCompensationFeeAmount = dto.waitCompensationFeeAmount?.let { Money(it.toDouble()) },
        waitMinutes = dto.waitMinutes,
    )
}

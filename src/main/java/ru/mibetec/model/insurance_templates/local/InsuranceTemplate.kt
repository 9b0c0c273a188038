/*
 * Holds one insurance template in the form that is cached and shown. It also converts a transfer
 * object into that form.
 */
package ru.mibetec.model.insurance_templates.local

import ru.mibetec.model.insurance_templates.remote.InsuranceTemplateDto
import java.math.BigDecimal

data class InsuranceTemplate(
    val templateId: Long,
    val templateCode: String,
    val amount: BigDecimal,
    val absoluteFeeAmount: BigDecimal?,
    val relativeFeePercent: Float?,
    val title: String
) {
    /**
     * A null id, code, amount or title throws here; fee fields that are missing or unparseable,
     * such as "abc", become null.
     */
    constructor(dto: InsuranceTemplateDto) : this(
        templateId = dto.id!!,
        templateCode = dto.templateCode!!,
        amount = dto.amount!!.toBigDecimal(),
        absoluteFeeAmount = dto.absoluteFeeAmount?.toBigDecimalOrNull(),
        relativeFeePercent = dto.relativeFeePercent?.toFloatOrNull(),
        title = dto.title!!
    )
}

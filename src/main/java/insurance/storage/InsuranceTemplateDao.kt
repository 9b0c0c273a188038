/*
 * Subclasses supply the row queries. insertAll and getAll copy the six fields between templates
 * and rows in the same order.
 */
package insurance.storage

import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.insurance_templates.storage.RoomInsuranceTemplate

/**
 * The insurance templates (StaticDatabase): RoomInsuranceTemplateDao gives the row operations,
 * this class maps templates to rows and back.
 */
abstract class InsuranceTemplateDao {
    abstract fun deleteAll()

    protected abstract fun insertRows(templates: List<RoomInsuranceTemplate>)

    protected abstract fun getRows(): List<RoomInsuranceTemplate>

    /**
     * An empty list still reaches insertRows, as an empty list.
     */
    fun insertAll(templates: List<InsuranceTemplate>) = insertRows(templates.map {
        RoomInsuranceTemplate(it.templateId, it.templateCode, it.amount, it.absoluteFeeAmount, it.relativeFeePercent, it.title)
    })

    fun getAll(): List<InsuranceTemplate> = getRows().map {
        // The row's amout property feeds the template's amount.
        InsuranceTemplate(it.templateId, it.templateCode, it.amout, it.absoluteFeeAmount, it.relativeFeePercent, it.title)
    }
}

/*
 * Loads the insurance templates once, as a single list result.
 */
package ru.mibetec.model.insurance_templates

import io.reactivex.Single
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate

interface InsuranceTemplatesProviderContract {
    fun observeTemplates(): Single<List<InsuranceTemplate>>
}

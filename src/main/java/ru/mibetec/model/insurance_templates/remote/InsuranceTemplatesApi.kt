package ru.mibetec.model.insurance_templates.remote

import Gb.InsuranceTemplatesResponse
import aa.f_2
import io.reactivex.Single

/**
 * Fetches the insurance template list as a single response.
 */
interface InsuranceTemplatesApi {
    @f_2("insurance-templates")
    fun fetchInsuranceTemplates(): Single<InsuranceTemplatesResponse>
}

/*
 * Retrofit interface that fetches insurance templates by GET as a single-value RxJava stream.
 */
package ru.mibetec.model.insurance_templates.remote

import retrofit2.http.GET
import io.reactivex.Single

interface InsuranceTemplatesApi {
    @GET("insurance-templates")
    fun fetchInsuranceTemplates(): Single<InsuranceTemplatesResponse>
}

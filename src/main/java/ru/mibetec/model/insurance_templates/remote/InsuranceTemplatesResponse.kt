package ru.mibetec.model.insurance_templates.remote

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/**
 * The insurance-templates answer: the templates under "templates".
 */
data class InsuranceTemplatesResponse(
    @SerializedName("templates") val templates: List<InsuranceTemplateDto>
) : ApiResponse()

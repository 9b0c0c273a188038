/*
 * Gson-mapped template payload: the template text and its typed parameter list, either of which
 * may be absent.
 */
package ru.mibetec.base.model.templates.remote

import com.google.gson.annotations.SerializedName

data class ApiTemplateDto(

    @SerializedName("template")
    val template: String? = null,

    @SerializedName("values")
    val values: List<ApiTemplateParamDto>? = null

)

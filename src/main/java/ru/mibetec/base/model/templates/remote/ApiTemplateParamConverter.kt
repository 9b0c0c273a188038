/*
 * Exposes the JSONObject constructor of ApiTemplateParamDto as a singleton function value.
 */
package ru.mibetec.base.model.templates.remote

import org.json.JSONObject

internal object ApiTemplateParamConverter : (JSONObject) -> ApiTemplateParamDto {
    override fun invoke(obj: JSONObject): ApiTemplateParamDto {
        return ApiTemplateParamDto(obj)
    }
}

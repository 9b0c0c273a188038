/*
 * Converts ApiTemplate to and from JSON text with a Gson instance that sends
 * ApiTemplateParam.Value through ValueTypeAdapter. A null template becomes an empty string, and
 * null or empty text comes back as null.
 */
package ru.mibetec.base.model.templates.local

import com.google.gson.GsonBuilder

class ApiTemplateJsonMapper {
    private val gsonType = GsonBuilder()
        .registerTypeAdapter(ApiTemplateParam.Value::class.java, ValueTypeAdapter())
        .create()

    fun toJson(apiTemplate: ApiTemplate?): String {
        return apiTemplate?.let { gsonType.toJson(it) } ?: ""
    }

    fun fromJson(json: String?): ApiTemplate? {
        if (json.isNullOrEmpty()) return null
        return gsonType.fromJson(json, ApiTemplate::class.java)
    }
}

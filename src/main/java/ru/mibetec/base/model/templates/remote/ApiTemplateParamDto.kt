/*
 * Builds a template parameter from an org.json object and converts its raw value into a Gson
 * JsonElement whose shape depends on the type field. Text, money and datetime values become string
 * primitives. Float and integer values become numeric primitives. Interval types become a flat
 * JsonObject of string properties. The constructor reads key leniently, but an object without a
 * type, or with an unlisted type, throws instead of producing a DTO.
 */
package ru.mibetec.base.model.templates.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

import ru.mibetec.base.utils.optDoubleOrNull
import ru.mibetec.base.utils.optInteger
import ru.mibetec.base.utils.optJSONObjectOrNull
import ru.mibetec.base.utils.optStringOrNull

@Suppress("unused")
data class ApiTemplateParamDto(
    @SerializedName("key")
    val key: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: JsonElement?
) {
    constructor(obj: JSONObject) : this(
        obj.optStringOrNull("key"),
        obj.optStringOrNull("type"),
        parseValue(obj)
    )

    private companion object {

        private fun parseValue(obj: JSONObject): JsonElement? {
            // getString throws when type is absent, unlike the lenient optStringOrNull read in the
            // constructor.
            val type = obj.getString("type")
            // Any type not listed below reaches error() and throws IllegalStateException with the
            // type in the message.
            return when (type) {
                "text", "money", "datetime" -> {
                    obj.optStringOrNull("value")
                        ?.let { JsonPrimitive(it) }
                }
                "datetime_interval", "time_interval" -> {
                    parseObject(obj)
                }
                "float" -> {
                    obj.optDoubleOrNull("value")
                        ?.let { JsonPrimitive(it.toDouble()) }
                }
                "integer" -> {
                    obj.optInteger("value")
                        ?.let { JsonPrimitive(it.toInt()) }
                }
                else -> error("Unknown value type: $type")
            }
        }

        private fun parseObject(obj: JSONObject): JsonElement? {
            // A missing value object yields null, and every nested entry is read with getString,
            // so numbers are stored as strings.
            val value = obj.optJSONObjectOrNull("value") ?: return null
            val result = JsonObject()
            for (key in value.keys()) {
                result.addProperty(key, value.getString(key))
            }

            return result
        }
    }
}

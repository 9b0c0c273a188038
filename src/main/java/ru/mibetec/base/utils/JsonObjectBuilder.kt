package ru.mibetec.base.utils

import org.json.JSONObject

/**
 * Build JSONObject in a code block
 * for escaping verbose nested JSONObject building:
 * ```
 * val blogPost = jsonObject {
 *     put("title", "My blog post")
 *     put("html", jsonObject {
 *         put("content", "The time is now")
 *     })
 * }
 * ```
 */
inline fun jsonObject(build: JSONObject.() -> Unit): JSONObject {
    val jsonObject = JSONObject()

    jsonObject.apply(build)

    return jsonObject
}

/**
 * isNull is true both for an absent key and for JSONObject.NULL, so either case returns null
 * instead of throwing.
 */
fun JSONObject.optDoubleOrNull(name: String): Double? = if (isNull(name)) null else getDouble(name)
fun JSONObject.optInteger(name: String): Int? = if (isNull(name)) null else getInt(name)
fun JSONObject.optJSONObjectOrNull(name: String): JSONObject? = if (isNull(name)) null else this.getJSONObject(name)
fun JSONObject.optStringOrNull(name: String): String? = if (isNull(name)) null else getString(name)

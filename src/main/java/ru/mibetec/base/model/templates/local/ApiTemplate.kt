/*
 * Holds a template string with its list of ApiTemplateParam entries and converts it between
 * several forms. It can be built from an ApiTemplateDto directly, or from JSON text that Gson
 * first parses into such a DTO. It can be written out as an org.json object or flattened into an
 * Android Parcel.
 */
package ru.mibetec.base.model.templates.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.mibetec.base.model.templates.remote.ApiTemplateDto
import ru.mibetec.base.utils.jsonObject

data class ApiTemplate(
    val template: String,
    val keyValues: List<ApiTemplateParam>
) : Parcelable, Serializable {
    /**
     * Empty instance with a blank template and no params.
     */
    constructor() : this("", listOf())

    /**
     * A null dto, or one without values, gives empty fields instead of failing.
     */
    constructor(dto: ApiTemplateDto?) : this(
        template = dto?.template.orEmpty(),
        keyValues = dto?.values?.map { ApiTemplateParam.fromDto(it) }.orEmpty()
    )

    constructor(jsonString: String) : this(GsonBuilder().create().fromJson(jsonString, ApiTemplateDto::class.java))
    constructor(json: JSONObject) : this(GsonBuilder().create().fromJson(json.toString(), ApiTemplateDto::class.java))

    @Throws(JSONException::class)
    constructor(element: JsonObject) : this(JSONObject(element.getAsJsonObject("text").toString()))

    fun toJsonObject() = jsonObject {
        put("template", template)
        put("keyValues", keyValues.map { it.toJsonObject() }.let { JSONArray(it) })
    }

    override fun describeContents() = 0

    /**
     * Writes the template, then the param count, then each param. createFromParcel reads in
     * exactly this order and uses the count to know how many params follow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(template)
        out.writeInt(keyValues.size)
        keyValues.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiTemplate> = object : Parcelable.Creator<ApiTemplate> {
            override fun createFromParcel(source: Parcel): ApiTemplate {
                // The parcelize-provided creator of ApiTemplateParam reads one param per counted
                // entry.
                return ApiTemplate(
                    source.readString()!!,
                    (0 until source.readInt())
                        .map { parcelableCreator<ApiTemplateParam>().createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<ApiTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}

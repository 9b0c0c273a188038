package ru.mibetec.base.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field

/**
 * Gson type adapter which replaces null Json values with explicit field absence
 * if the field is synchronized since some app version
 *
 * Example:
 * ```
 * class SerializableAsNullConverterData {
 *   @SinceVersion(154)
 *   @SerializedName("until") val until: Long? = null,
 *   @SinceVersion(154)
 *   @SerializedName("task_points") val taskPoints: List<TaskPoint> = emptyList(),
 *   @SinceVersion(154)
 *   @SerializedName("notice_text") val noticeText: TrackNotice? = null,
 * }
 *
 * class TaskPoint {
 *   @SerializedName("name") val name: String,
 *   @SerializedName("format") val format: Int,
 *   @SerializedName("handover_code") val handoverCode: String? = null,
 * }
 * ```
 *
 * Converting to GSON JSON:
 * ```
 * SerializableAsNullConverterData(
 *   until = null,
 *   taskPoints = listOf(TaskPoint("name", 1, null)),
 *   noticeText = null,
 * )
 * ```
 * results in:
 * ```
 * {
 *   "task_points": [{
 *     "name": "name",
 *     "format": 1
 *   }]
 * }
 * ```
 *
 * All nested fields (which the "null" fields we are searching
 * for belong to) have to be either an array of objects `[{}]` or an object `{}`.
 * Anything else is ignored.
 */
internal class SerializableAsNullConverter : TypeAdapterFactory {
    /**
     * Parses field [name] from [SerializedName]
     */
    private fun getSerializedName(field: Field): String {
        // Falls back to the Kotlin field name when there is no SerializedName annotation.
        val serializedAnnotation = field.declaredAnnotations.filterIsInstance<SerializedName>()
        return serializedAnnotation.firstOrNull()?.value ?: field.name
    }

    /**
     * Creates adapter for objects.
     *
     * Returns null for objects without fields marked [SinceVersion]

     * @param gson Gson
     * @param type a GSON type
     * @return an adapter or null if the object has no optional fields
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // get all parent data class fields
        val parentFields = type.rawType.declaredFields
        // among gson parent data class fields, filter only those marked [SinceVersion]
        val optionalFields = parentFields.filter { field ->
            field.declaredAnnotations.any { annotation -> annotation is SinceVersion }
        }
        // A SerializedName value is used even when alternate names are declared; alternates are
        // not considered.
        val optionalFieldsSerializedNames = optionalFields.map(::getSerializedName)
        // collect all parent data class serialized fields (excluding the optional ones)
        val allSerializedNames = parentFields.map(::getSerializedName) - optionalFieldsSerializedNames
        // if no optional fields exist in this data class, return null
        if (optionalFieldsSerializedNames.isEmpty()) {
            // Returning null lets Gson pick the next factory, so classes without SinceVersion
            // fields keep their normal adapter.
            return null
        }
        // otherwise, return a type adapter which takes care of null fields
        @Suppress("UNCHECKED_CAST")
        return SerializableAsNullAdapter(gson, this, type, allSerializedNames)
    }
}

package ru.mibetec.base.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * See [SerializableAsNullConverter] documentation
 * @see SerializableAsNullConverter
 */
internal class SerializableAsNullAdapter<T>(
    gson: Gson,
    converter: SerializableAsNullConverter,
    type: TypeToken<T>,
    private val optionalFieldsSerializedNames: List<String>
) : TypeAdapter<T>() {
    // delegate adapter which serializes object fields recursively with annotations for optional fields included
    private val delegateAdapter = gson.getDelegateAdapter(converter, type)
    // adapter which will eventually help serialize jsonObject containing replaced null fields
    private val elementAdapter = gson.getAdapter(JsonElement::class.java)

    /**
     * For [JsonObject] collects all other [JsonObject] arrays or any [JsonObject] fields whose type is object
     */
    private fun collectNestedObjects(obj: JsonObject): List<JsonObject> {
        // Only direct object values and objects inside arrays are followed; arrays nested in
        // arrays or primitives are skipped.
        val nestedObj = obj.keySet().mapNotNull { field -> obj.get(field) as? JsonObject }
        val nestedArrays = obj.keySet().mapNotNull { field -> obj.get(field) as? JsonArray }
        val nestedObjects = nestedObj + nestedArrays.map { array -> array.mapNotNull { element -> element as? JsonObject } }.flatten()
        // Recurses depth-first and includes each nested object itself, so every descendant object
        // is returned once per path.
        return nestedObjects.map { collectNestedObjects(it) + it }.flatten()
    }

    /**
     * For deserialization do not override the adapter behavior
     */
    override fun read(reader: JsonReader): T? {
        // Reading is delegated unchanged; only serialization differs.
        return delegateAdapter.read(reader)
    }

    /**
     * Takes delegate type adapter and strips optional null values from nested JSON objects
     */
    @Suppress("UNCHECKED_CAST")
    override fun write(writer: JsonWriter, value: T) {
        // serialize the root level object (class)
        val jsonObject = delegateAdapter.toJsonTree(value).asJsonObject
        // strip null fields on the root level object
        val nullRootFields = optionalFieldsSerializedNames.filter { fieldName -> jsonObject.get(fieldName) is JsonNull }
        // Root nulls are removed only for the names given to the adapter; other root nulls remain.
        nullRootFields.forEach { jsonObject.remove(it) }
        // strip null fields on all nested objects
        // collect all object arrays or objects and check its items recursively
        val allObjects = collectNestedObjects(jsonObject)
        // strip null fields on nested objects
        allObjects.forEach { nestedObj ->
            val nullNestedFields = nestedObj.keySet().filter { serializedFieldName -> nestedObj.get(serializedFieldName) is JsonNull }
            // In nested objects every null is removed, not only fields marked SinceVersion.
            nullNestedFields.forEach(nestedObj::remove)
        }
        // add JsonObject entry to the output json
        val writeNulls = writer.serializeNulls
        // Forced on so that nulls remaining in the tree are written; the caller's setting is
        // restored afterwards, though not if writing throws.
        writer.serializeNulls = true
        elementAdapter.write(writer, jsonObject)
        writer.serializeNulls = writeNulls
    }
}

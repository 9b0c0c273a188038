/*
 * Loads and saves the whole store as one JSON object through RawDataAccess, turning values into
 * plain Kotlin types on read and back into JSON elements on write.
 */
package com.talledor.base.jsonstorage

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

public class JsonFileAccess(
    private val rawDataAccess: RawDataAccess,
) {

    public fun read(): Map<String, Any?> {
        val str = rawDataAccess.read()
        if (str.isBlank()) return emptyMap()

        // The text must decode as a JSON object; keys holding JSON null are filtered out and load
        // as absent.
        return Json
            .decodeFromString(
                MapSerializer(String.serializer(), JsonElement.serializer()),
                str,
            )
            .mapValues { it.value.toPlainValue() }
            .filter { it.value != null }
    }

    public fun write(map: Map<String, Any?>) {
        map.mapToJson().let { json ->
            val str = Json.encodeToString(JsonElement.serializer(), json)
            rawDataAccess.write(str)
        }
    }
}

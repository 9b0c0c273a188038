/*
 * Converts between kotlinx.serialization JSON trees and plain Kotlin values in both directions,
 * for loading and saving the storage file.
 */
package com.talledor.base.jsonstorage

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

public fun JsonElement.toPlainValue(): Any? =
    when (this) {
        is JsonPrimitive -> {
            // A quoted "42" stays the String "42"; only unquoted literals are parsed into other
            // types.
            if (isString) content
            else {
                // Tried in this order: true gives a Boolean, 42 gives 42L, 1.5 gives a Double;
                // JsonNull matches none and ends as null from contentOrNull.
                booleanOrNull
                    ?: longOrNull
                    ?: doubleOrNull
                    ?: intOrNull
                    ?: floatOrNull
                    ?: contentOrNull
            }
        }

        is JsonArray -> map(JsonElement::toPlainValue)

        is JsonObject -> mapValues { (_, value) -> value.toPlainValue() }

        else -> null
    }

/**
 * Map is tested before Collection, and any other type is written as its toString string.
 */
public fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is Map<*, *> -> mapToJson()
    is Collection<*> -> collectionToJson()
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    else -> JsonPrimitive(this.toString())
}

public fun Collection<*>.collectionToJson(): JsonElement =
    JsonArray(map(Any?::toJsonElement))

/**
 * Non-String keys are dropped: mapOf(1 to "a", "b" to 2) becomes {"b":2}; null values stay as
 * JsonNull.
 */
public fun Map<*, *>.mapToJson(): JsonElement =
    JsonObject(mapNotNull {
        val key = it.key
        if (key is String) {
            key to it.value.toJsonElement()
        } else {
            null
        }
    }.toMap())

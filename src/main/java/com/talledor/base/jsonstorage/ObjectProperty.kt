/*
 * Keeps an arbitrary object under one key as a string, converting with toString on writes and
 * fromString on reads, and falls back to defaultObject when nothing usable is stored.
 */
package com.talledor.base.jsonstorage

open class ObjectProperty(
    private val storage: KeyValueStorage,
    key: String,
    private val defaultObject: Any?,
    private val toString: (Any?) -> String?,
    private val fromString: (String) -> Any?,
    private val onSet: ((Any?, Any?) -> Unit)?,
    private val onGet: ((Any?) -> Unit)?
) : PreferenceProperty<Any?>(key) {

    override fun readValue(key: String): Any? {
        return getObject(key)
    }

    override fun writeValue(key: String, value: Any?) {
        setObject(key, value)
    }

    private fun getObject(key: String): Any? {
        val jsonString = storage.getStringOrNull(key)
        // A stored string that parses to null is treated like a missing key; a non-null default is
        // then written back in string form, unless toString gives null.
        val result = (if (jsonString != null) {
            fromString(jsonString)
        } else null)
            ?: if (defaultObject != null) {
                toString(defaultObject)?.let { storage.putString(key, it) }
                defaultObject
            } else {
                null
            }
        onGet?.invoke(result)

        return result
    }

    private fun setObject(key: String, value: Any?) {
        val oldObjectJsonString = storage.getStringOrNull(key)
        val oldObject = if (oldObjectJsonString != null) {
            fromString(oldObjectJsonString)
        } else null
        // Only null fails this check; a null value, or a value toString turns into null, removes
        // the key.
        val newJsonString = if (value is Any) {
            toString(value)
        } else {
            null
        }
        if (newJsonString != null) {
            storage.putString(key, newJsonString)
        } else {
            storage.remove(key)
        }

        onSet?.invoke(oldObject, value)
    }
}

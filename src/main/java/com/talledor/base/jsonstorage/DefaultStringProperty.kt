/*
 * Maps one string key onto a non-null PreferenceProperty: a missing key reads as defaultValue, and
 * writes store the string and pass onSet the previous value, defaulted the same way.
 */
package com.talledor.base.jsonstorage

internal class DefaultStringProperty(
    private val storage: KeyValueStorage,
    key: String,
    private val defaultValue: String,
    private val onSet: ((String, String) -> Unit)?,
    private val onGet: ((String) -> Unit)?
) : PreferenceProperty<String>(key) {

    override fun writeValue(key: String, value: String) {
        setString(key, value)
    }

    override fun readValue(key: String): String {
        return getString(key)
    }

    private fun getString(key: String): String {
        val result = storage.getString(key, defaultValue)
        onGet?.invoke(result)

        return result
    }

    private fun setString(key: String, value: String) {
        // With MapStorage this lookup also stores the default when the key is missing.
        val oldValue = storage.getString(key, defaultValue)
        storage.putString(key, value)
        onSet?.invoke(oldValue, value)
    }
}

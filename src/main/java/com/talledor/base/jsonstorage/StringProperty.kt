/*
 * Binds one nullable string key to a PreferenceProperty with no default: a missing key reads as
 * null, a null write removes the key, and onSet and onGet see the old and new strings after each
 * operation.
 */
package com.talledor.base.jsonstorage

internal class StringProperty(
    private val storage: KeyValueStorage,
    key: String,
    private val onSet: ((String?, String?) -> Unit)?,
    private val onGet: ((String?) -> Unit)?
) : PreferenceProperty<String?>(key) {

    override fun writeValue(key: String, value: String?) {
        setString(key, value)
    }

    override fun readValue(key: String): String? {
        return getString(key)
    }

    private fun getString(key: String): String? {
        val result = storage.getStringOrNull(key)
        onGet?.invoke(result)

        return result
    }

    private fun setString(key: String, value: String?) {
        val oldValue = storage.getStringOrNull(key)
        if (value != null) {
            storage.putString(key, value)
        } else {
            storage.remove(key)
        }

        onSet?.invoke(oldValue, value)
    }

}

/*
 * Maps one nullable boolean key onto a PreferenceProperty: reads return storage.getBooleanOrNull
 * and report it to onGet, while writes store the value, or remove the key on null, then pass onSet
 * the old and new values.
 */
package com.talledor.base.jsonstorage

internal class BooleanProperty(
    private val storage: KeyValueStorage,
    key: String,
    private val onSet: ((Boolean?, Boolean?) -> Unit)?,
    private val onGet: ((Boolean?) -> Unit)?
) : PreferenceProperty<Boolean?>(key) {

    override fun writeValue(key: String, value: Boolean?) {
        setBoolean(key, value)
    }

    override fun readValue(key: String): Boolean? {
        return getBoolean(key)
    }

    private fun getBoolean(key: String): Boolean? {
        val result = storage.getBooleanOrNull(key)
        onGet?.invoke(result)

        return result
    }

    private fun setBoolean(key: String, value: Boolean?) {
        // Captured first so onSet gets the value being replaced.
        val oldValue = storage.getBooleanOrNull(key)
        if (value != null) {
            storage.putBoolean(key, value)
        } else {
            storage.remove(key)
        }

        onSet?.invoke(oldValue, value)
    }

}

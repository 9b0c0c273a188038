/*
 * Binds one nullable Int key to a PreferenceProperty: each read reports the storage value to
 * onGet, and each write replaces the key, or removes it for null, before onSet receives the old
 * and new values.
 */
package com.talledor.base.jsonstorage

internal class IntProperty(
    private val storage: KeyValueStorage,
    key: String,
    private val onSet: ((Int?, Int?) -> Unit)?,
    private val onGet: ((Int?) -> Unit)?
) : PreferenceProperty<Int?>(key) {

    override fun writeValue(key: String, value: Int?) {
        setInt(key, value)
    }

    override fun readValue(key: String): Int? {
        return getInt(key)
    }

    private fun getInt(key: String): Int? {
        val result = storage.getIntOrNull(key)
        onGet?.invoke(result)

        return result
    }

    private fun setInt(key: String, value: Int?) {
        val oldValue = storage.getIntOrNull(key)
        if (value != null) {
            storage.putInt(key, value)
        } else {
            storage.remove(key)
        }

        onSet?.invoke(oldValue, value)
    }

}

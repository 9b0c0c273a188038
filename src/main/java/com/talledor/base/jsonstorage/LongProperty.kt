/*
 * Binds one nullable Long key to a PreferenceProperty: getLongOrNull supplies both read results
 * and the old value for onSet, while a write calls putLong, or remove when the new value is null,
 * before the callback runs.
 */
package com.talledor.base.jsonstorage

internal class LongProperty(
    private val storage: KeyValueStorage,
    key: String,
    private val onSet: ((Long?, Long?) -> Unit)?,
    private val onGet: ((Long?) -> Unit)?
) : PreferenceProperty<Long?>(key) {

    override fun writeValue(key: String, value: Long?) {
        setLong(key, value)
    }

    override fun readValue(key: String): Long? {
        return getLong(key)
    }

    private fun getLong(key: String): Long? {
        val result = storage.getLongOrNull(key)
        onGet?.invoke(result)

        return result
    }

    private fun setLong(key: String, value: Long?) {
        val oldValue = storage.getLongOrNull(key)
        if (value != null) {
            storage.putLong(key, value)
        } else {
            storage.remove(key)
        }

        onSet?.invoke(oldValue, value)
    }

}

/*
 * Backs a non-null Boolean delegated property with one storage key, using defaultValue when the
 * key is absent, and reports reads to onRead and writes to onChanged.
 */
package com.talledor.base.jsonstorage

@Suppress("DEPRECATION")
internal class BooleanPreference(
    private val storage: KeyValueStorage,
    key: String,
    private val defaultValue: Boolean,
    private val onChanged: ((Boolean?, Boolean?) -> Unit)?,
    private val onRead: ((Boolean?) -> Unit)?,
) : PreferenceProperty<Boolean>(key) {
    override fun writeValue(key: String, value: Boolean): Unit =
        writeBoolean(key, value)

    override fun readValue(key: String): Boolean =
        storage
            .getBoolean(key, defaultValue)
            .also(onRead ?: {})

    fun writeBoolean(key: String, value: Boolean) {
        storage.apply {
            // Read before putBoolean so old holds the prior value; onChanged fires even when value
            // equals old.
            val old = getBoolean(key, defaultValue)
            putBoolean(key, value)
            onChanged?.invoke(old, value)
        }
    }
}

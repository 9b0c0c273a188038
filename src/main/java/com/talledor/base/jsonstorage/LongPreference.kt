/*
 * Same pattern as the Boolean preference, for Long: reads fall back to defaultValue and go through
 * onRead, and writes report the old and new values to onChanged.
 */
package com.talledor.base.jsonstorage

@Suppress("DEPRECATION")
internal class LongPreference(
    private val storage: KeyValueStorage,
    key: String,
    private val defaultValue: Long,
    private val onChanged: ((Long?, Long?) -> Unit)?,
    private val onRead: ((Long?) -> Unit)?,
) : PreferenceProperty<Long>(key) {
    override fun writeValue(key: String, value: Long): Unit =
        writeLong(key, value)

    override fun readValue(key: String): Long =
        storage
            .getLong(key, defaultValue)
            .also(onRead ?: {})

    fun writeLong(key: String, value: Long) {
        storage.apply {
            // Captured before putLong; an absent key reports defaultValue as old.
            val old = getLong(key, defaultValue)
            putLong(key, value)
            onChanged?.invoke(old, value)
        }
    }
}

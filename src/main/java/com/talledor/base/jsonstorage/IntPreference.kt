/*
 * Same pattern as the Boolean preference, for Int: reads fall back to defaultValue and go through
 * onRead, and writes report the old and new values to onChanged.
 */
package com.talledor.base.jsonstorage

@Suppress("DEPRECATION")
internal class IntPreference(
    private val storage: KeyValueStorage,
    key: String,
    private val defaultValue: Int,
    private val onChanged: ((Int?, Int?) -> Unit)?,
    private val onRead: ((Int?) -> Unit)?,
) : PreferenceProperty<Int>(key) {
    override fun writeValue(key: String, value: Int): Unit =
        writeInt(key, value)

    override fun readValue(key: String): Int =
        storage
            .getInt(key, defaultValue)
            .also(onRead ?: {})

    fun writeInt(key: String, value: Int) {
        storage.apply {
            // Captured before putInt; an absent key reports defaultValue as old.
            val old = getInt(key, defaultValue)
            putInt(key, value)
            onChanged?.invoke(old, value)
        }
    }
}

/*
 * Float preference stored as text, with optional callbacks after each read and after each write.
 */
package com.talledor.base.jsonstorage

/**
 * KeyValueStorage has no float accessors, so the value is kept as its text; a missing or unparsable
 * entry reads as null, and null removes the key.
 */
internal class NullableFloatPreference(
    private val storage: KeyValueStorage,
    key: String,
    private val onChanged: ((Float?, Float?) -> Unit)?,
    private val onRead: ((Float?) -> Unit)?,
) : PreferenceProperty<Float?>(key) {
    /**
     * onRead gets every result, null included; a stored "abc" reads as null.
     */
    override fun readValue(key: String): Float? =
        storage.getStringOrNull(key)?.toFloatOrNull().also { onRead?.invoke(it) }

    override fun writeValue(key: String, value: Float?) {
        // Reads storage directly rather than through readValue, so a write never fires onRead.
        val old = storage.getStringOrNull(key)?.toFloatOrNull()
        if (value != null) storage.putString(key, value.toString()) else storage.remove(key)
        onChanged?.invoke(old, value)
    }
}

/*
 * Property delegate that keeps one value as a string entry of a KeyValueStorage, converted in each
 * direction by the two resolvers.
 */
package com.talledor.base.jsonstorage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in [storage] as text: fromObjectValueResolver writes it, toObjectValueResolver
 * reads it back. An absent key reads as defaultValue; null removes the key. listener gets
 * (old, new) on each write, onChanged the new value when it is not null.
 */
public open class JsonStorageDelegate<T : Any>(
    private val storage: KeyValueStorage,
    private val key: String,
    private val defaultValue: T?,
    private val fromObjectValueResolver: (T) -> String,
    private val toObjectValueResolver: (String) -> T,
    private val listener: ((T?, T?) -> Unit)?,
    private val onChanged: ((T) -> Unit)?,
) : ReadWriteProperty<Any?, T?> {

    /**
     * The default applies only when the key is absent; if the reader throws on the stored text,
     * this getter throws.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
        storage.getStringOrNull(key)?.let(toObjectValueResolver) ?: defaultValue

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Read before the write so the listener gets the prior value: with the key absent, default
        // 5 and a set of 7, it gets (5, 7); setting null next gives (7, null), and reads then
        // return 5.
        val old = getValue(thisRef, property)
        if (value != null) storage.putString(key, fromObjectValueResolver(value)) else storage.remove(key)
        listener?.invoke(old, value)
        if (value != null) onChanged?.invoke(value)
    }
}

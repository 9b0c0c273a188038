/*
 * Base for the storage delegates: getValue and setValue forward to readValue and writeValue with
 * the key fixed at construction, ignoring thisRef and the property's own name.
 */
package com.talledor.base.jsonstorage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public abstract class PreferenceProperty<T>(private val key: String) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        readValue(key)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writeValue(key, value)
    }

    public abstract fun readValue(key: String): T
    public abstract fun writeValue(key: String, value: T): Unit
}

/*
 * Looks values up by property reference, not by string. read passes null as the receiver and casts
 * unchecked to T, so a wrong type shows up only where the value is used.
 */
package storage

import kotlin.reflect.KProperty

/** Reads a property through its stored override, falling back to the property's own value. */
interface PropertyAccessor {
    fun <T : Any> get(field: KProperty<T>, thisRef: Any?): T?
    fun remove(field: KProperty<*>)
    fun contains(field: KProperty<*>): Boolean

    /** The value of a bound property reference, overridden or not. */
    @Suppress("UNCHECKED_CAST")
    fun <T> read(field: KProperty<T>): T = get(field as KProperty<Any>, null) as T
}

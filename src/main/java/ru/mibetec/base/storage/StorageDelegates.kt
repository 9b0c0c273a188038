/*
 * Extension shortcuts that let a KeyValueStorage back a nullable DateTime or LocalDateTime
 * property through Kotlin's by syntax. The initial value and both callbacks default to null.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.KeyValueStorage

import kotlin.properties.ReadWriteProperty

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

fun KeyValueStorage.dateTimeDelegate(
    key: String,
    time: DateTime? = null,
    listener: ((DateTime?, DateTime?) -> Unit)? = null,
    onChanged: ((DateTime) -> Unit)? = null
): ReadWriteProperty<Any?, DateTime?> {
    // The return type is ReadWriteProperty, so callers depend only on the delegate contract and
    // not on the concrete class.
    return DateTimeDelegate(this, key, time, listener, onChanged)
}

fun KeyValueStorage.localDateTimeDelegate(
        key: String,
        time: LocalDateTime? = null,
        listener: ((LocalDateTime?, LocalDateTime?) -> Unit)? = null,
        onChanged: ((LocalDateTime) -> Unit)? = null
): ReadWriteProperty<Any?, LocalDateTime?> {
    return LocalDateTimeDelegate(this, key, time, listener, onChanged)
}

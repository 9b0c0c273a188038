/*
 * Persists a Joda DateTime under a key in a KeyValueStorage, writing its epoch milliseconds as a
 * string.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.JsonStorageDelegate

import org.joda.time.DateTime

class DateTimeDelegate(
    storage: KeyValueStorage,
    key: String,
    time: DateTime?,
    listener: ((DateTime?, DateTime?) -> Unit)?,
    onChanged: ((DateTime) -> Unit)?
) : JsonStorageDelegate<DateTime>(
    storage, key, time,
    fromObjectValueResolver = { it.millis.toString() },
    toObjectValueResolver = { value ->
        try {
            DateTime(value.toLong())
        } catch (ex: NumberFormatException) {
            // Text that is not a long, such as ISO-8601 text, falls back to DateTime's parsing
            // constructor. If that also fails, a plain Exception naming the key and value is
            // thrown.
            try {
                DateTime(value)
            } catch (ex: Exception) {
                throw Exception("Cannot parse value $value for key $key")
            }
        }
    },
    listener,
    onChanged
)

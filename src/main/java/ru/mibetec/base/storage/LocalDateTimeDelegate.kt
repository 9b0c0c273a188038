/*
 * Persists a Joda LocalDateTime under a key as its ISO toString text and reads it back with
 * LocalDateTime.parse. The value therefore round-trips without any time zone.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.JsonStorageDelegate

import org.joda.time.LocalDateTime

class LocalDateTimeDelegate(
    storage: KeyValueStorage,
    key: String,
    time: LocalDateTime?,
    listener: ((LocalDateTime?, LocalDateTime?) -> Unit)?,
    onChanged: ((LocalDateTime) -> Unit)?
) : JsonStorageDelegate<LocalDateTime>(
    storage, key, time,
    fromObjectValueResolver = { value -> value.toString() },
    toObjectValueResolver = { value ->
        try {
            // Any parse failure is rethrown as a plain Exception carrying the key and the raw
            // value.
            LocalDateTime.parse(value)
        } catch (ex: Exception) {
            throw Exception("Cannot parse value $value for key $key")
        }
    },
    listener,
    onChanged
)

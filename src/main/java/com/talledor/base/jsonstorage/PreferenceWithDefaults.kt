/*
 * Extension functions on KeyValueStorage that return property delegates, each passing its key and
 * any default unchanged to a like-named builder.
 */
package com.talledor.base.jsonstorage

import kotlin.properties.ReadWriteProperty

// The preference delegates in the form their callers write them: no change or read callbacks.

public fun KeyValueStorage.stringPreferenceWithDefaults(key: String, default: String): ReadWriteProperty<Any?, String> =
    DefaultStringProperty(this, key, default, null, null)

/**
 * There is no default parameter here: the nullable builders are called with the key alone.
 */
public fun KeyValueStorage.nullableStringPreferenceWithDefaults(key: String): ReadWriteProperty<Any?, String?> =
    nullableStringPreference(key)

public fun KeyValueStorage.booleanPreferenceWithDefaults(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
    booleanPreference(key, default)

public fun KeyValueStorage.nullableBooleanPreferenceWithDefaults(key: String): ReadWriteProperty<Any?, Boolean?> =
    nullableBooleanPreference(key)

public fun KeyValueStorage.intPreferenceWithDefaults(key: String, default: Int): ReadWriteProperty<Any?, Int> =
    intPreference(key, default)

public fun KeyValueStorage.nullableIntPreferenceWithDefaults(key: String): ReadWriteProperty<Any?, Int?> =
    nullableIntPreference(key)

public fun KeyValueStorage.longPreferenceWithDefaults(key: String, default: Long): ReadWriteProperty<Any?, Long> =
    longPreference(key, default)

/** A value stored as the text [writer] makes of it and read back by [reader]; absent, it is null. */
public fun <T> KeyValueStorage.customPreferenceWithDefaults(
    key: String,
    writer: (T & Any) -> String,
    reader: (String) -> T & Any,
): ReadWriteProperty<Any?, T?> =
    customPreference<T>(key, toString = { it?.let(writer) }, fromString = { it?.let(reader) })

/**
 * Both overloads erase to the same JVM signature of a string and two functions, so this one needs
 * its own JVM name. Its mapFrom and mapTo receive nulls themselves, while the overload above wraps
 * writer and reader so that they see only non-null values.
 */
@JvmName("customPreferenceMapped")
public fun <T> KeyValueStorage.customPreferenceWithDefaults(
    key: String,
    mapFrom: (T?) -> String?,
    mapTo: (String?) -> T?,
): ReadWriteProperty<Any?, T?> =
    customPreference(key, mapFrom, mapTo)

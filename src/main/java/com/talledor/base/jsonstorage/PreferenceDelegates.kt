/*
 * Extension factories on KeyValueStorage that build ReadWriteProperty delegates for a key, so a
 * property such as var dark by storage.booleanPreference("dark", false) reads and writes that
 * storage entry. The Boolean, Int and Long variants with a default use the preference classes that
 * fall back to defaultValue. The nullable, string and custom variants hand the same arguments to
 * other property classes.
 */
package com.talledor.base.jsonstorage

import kotlin.properties.ReadWriteProperty

/**
 * onChanged receives the stored value before the write (defaultValue if absent) and the new one;
 * onRead receives each value returned.
 */
@Suppress("unused")
public fun KeyValueStorage.booleanPreference(
    key: String,
    defaultValue: Boolean,
    onChanged: ((Boolean?, Boolean?) -> Unit)? = null,
    onRead: ((Boolean?) -> Unit)? = null,
): ReadWriteProperty<Any?, Boolean> =
    BooleanPreference(this, key, defaultValue, onChanged, onRead)

@Suppress("unused")
public fun KeyValueStorage.intPreference(
    key: String,
    defaultValue: Int,
    onChanged: ((Int?, Int?) -> Unit)? = null,
    onRead: ((Int?) -> Unit)? = null,
): ReadWriteProperty<Any?, Int> =
    IntPreference(this, key, defaultValue, onChanged, onRead)

@Suppress("unused")
public fun KeyValueStorage.longPreference(
    key: String,
    defaultValue: Long,
    onChanged: ((Long?, Long?) -> Unit)? = null,
    onRead: ((Long?) -> Unit)? = null,
): ReadWriteProperty<Any?, Long> =
    LongPreference(this, key, defaultValue, onChanged, onRead)

@Suppress("unused")
public fun KeyValueStorage.nullableBooleanPreference(
    key: String,
    onChanged: ((Boolean?, Boolean?) -> Unit)? = null,
    onRead: ((Boolean?) -> Unit)? = null,
): ReadWriteProperty<Any?, Boolean?> =
    BooleanProperty(this, key, onChanged, onRead)

@Suppress("unused")
public fun KeyValueStorage.nullableIntPreference(
    key: String,
    onChanged: ((Int?, Int?) -> Unit)? = null,
    onRead: ((Int?) -> Unit)? = null,
): ReadWriteProperty<Any?, Int?> =
    IntProperty(this, key, onChanged, onRead)

@Suppress("unused")
public fun KeyValueStorage.nullableLongPreference(
    key: String,
    onChanged: ((Long?, Long?) -> Unit)? = null,
    onRead: ((Long?) -> Unit)? = null,
): ReadWriteProperty<Any?, Long?> =
    LongProperty(this, key, onChanged, onRead)

@Suppress("unused")
public fun KeyValueStorage.nullableFloatPreference(
    key: String,
    onChanged: ((Float?, Float?) -> Unit)? = null,
    onRead: ((Float?) -> Unit)? = null,
): ReadWriteProperty<Any?, Float?> =
    NullableFloatPreference(this, key, onChanged, onRead)

@Suppress("unused")
public fun KeyValueStorage.nullableStringPreference(
    key: String,
    onChanged: ((String?, String?) -> Unit)? = null,
    onRead: ((String?) -> Unit)? = null,
): ReadWriteProperty<Any?, String?> =
    StringProperty(this, key, onChanged, onRead)

/**
 * The result is typed String? through an unchecked cast, even though defaultValue is non-null.
 */
@Suppress("unused")
public fun KeyValueStorage.stringPreference(
    key: String,
    defaultValue: String,
    onChanged: ((String?, String?) -> Unit)? = null,
    onRead: ((String?) -> Unit)? = null,
): ReadWriteProperty<Any?, String?> =
    @Suppress("UNCHECKED_CAST")
    (DefaultStringProperty(this, key, defaultValue, onChanged, onRead) as ReadWriteProperty<Any?, String?>)

/**
 * T is erased to Any? through unchecked casts, so one ObjectProperty type serves every T. toString
 * and fromString set the stored text form and must invert each other for values to round-trip,
 * e.g. toString = { it?.name } and fromString = { it?.let(Color::valueOf) } for an enum.
 */
@Suppress("unused")
public fun <T> KeyValueStorage.customPreference(
    key: String,
    toString: (T?) -> String?,
    fromString: (String?) -> T?,
    defaultValue: T? = null,
    onChanged: ((T?, T?) -> Unit)? = null,
    onRead: ((T?) -> Unit)? = null,
): ReadWriteProperty<Any?, T?> =
    @Suppress("UNCHECKED_CAST")
    (ObjectProperty(
        this, key, defaultValue, toString as (Any?) -> String?, fromString,
        onChanged as ((Any?, Any?) -> Unit)?, onRead as ((Any?) -> Unit)?
    ) as ReadWriteProperty<Any?, T?>)

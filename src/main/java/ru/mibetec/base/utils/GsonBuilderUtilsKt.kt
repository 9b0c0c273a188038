/*
 * Registers SerializableAsNullConverter on a GsonBuilder and returns the same builder for
 * chaining.
 */
package ru.mibetec.base.utils

import com.google.gson.GsonBuilder

fun GsonBuilder.registerNullConverter(): GsonBuilder {
    registerTypeAdapterFactory(SerializableAsNullConverter())
    return this
}

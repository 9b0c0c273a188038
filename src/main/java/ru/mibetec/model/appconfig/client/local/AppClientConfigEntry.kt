/*
 * Holds one key and its string value from the client config.
 */
package ru.mibetec.model.appconfig.client.local

data class AppClientConfigEntry(val key: String, val `value`: String)

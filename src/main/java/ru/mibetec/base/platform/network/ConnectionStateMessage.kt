/*
 * Builds, on invoke, a message saying whether internet connectivity is available, based on
 * isOnline.
 */
package ru.mibetec.base.platform.network

internal class ConnectionStateMessage(private val isOnline: Boolean) : () -> String {
    override fun invoke(): String {
        val status = if (isOnline) "available" else "not available"
        return "Internet connections is now $status"
    }
}

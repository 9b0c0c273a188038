/*
 * Orders version strings for comparison by the sign of the result: negative, zero or positive.
 */
package com.zenberel.delivery.client.ui.utils

/** Compares version keys such as "1.2:34" part by part, numerically; a missing part counts as 0. */
object VersionUtils {
    fun compareVersions(first: String, second: String): Int {
        val a = first.split('.', ':').map { it.toIntOrNull() ?: 0 }
        val b = second.split('.', ':').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            // Example: "1.2:34" against "1.10" gives [1,2,34] and [1,10]; at index 1, 2 is below
            // 10, so the result is negative.
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}

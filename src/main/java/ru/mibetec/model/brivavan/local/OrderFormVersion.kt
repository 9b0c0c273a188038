/*
 * Two form versions, each labelled by its lowercased name, e.g. "old".
 */
package ru.mibetec.model.brivavan.local

import java.util.Locale

enum class OrderFormVersion {
    OLD, NEW;

    val label = name.lowercase(Locale.US)

    companion object
}

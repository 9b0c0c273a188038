/*
 * Maps order form labels to enum constants; the @SerializedName values let Gson read and write the
 * same labels, and the companion lookups resolve them at runtime.
 */
package ru.mibetec.base.model.order

import com.google.gson.annotations.SerializedName

enum class OrderFormType(val label: String) {
    @SerializedName("asap")
    ASAP("asap"),
    @SerializedName("standard")
    STANDARD("standard"),
    @SerializedName("sameday")
    SAME_DAY("sameday"),
    @SerializedName("trucks")
    TRUCKS("trucks"),
    @SerializedName("vip_delivery")
    VIP_DELIVERY("vip_delivery");


    val isSameday: Boolean get() = this == SAME_DAY

    val isTrucks: Boolean get() = this == TRUCKS

    companion object {
        /**
         * Null or unrecognised labels fall back to STANDARD; matching ignores case, so "SAMEDAY"
         * gives SAME_DAY.
         */
        fun fromLabelOrDefault(label: String?): OrderFormType {
            return label?.let { fromLabel(it) } ?: STANDARD
        }

        fun fromLabel(label: String?): OrderFormType? {
            return values().firstOrNull { it.label.equals(label, ignoreCase = true) }
        }
    }
}

/*
 * Holds a push notification's id and delivery status, compared by value on both fields. Each
 * status maps to a lowercase name both for Gson through SerializedName and through statusName.
 */
package ru.mibetec.model.analytics.systems.mibetec.local

import com.google.gson.annotations.SerializedName

class PushStatus(
    val id: String,
    val status: Status,
) {

    enum class Status(val statusName: String) {
        @SerializedName("delivered")
        DELIVERED("delivered"),

        @SerializedName("read")
        READ("read")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushStatus) return false

        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Combines both field hashes with the multiplier 31, matching equals so that equal
        // statuses hash alike.
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushStatus(id=$id, status=$status)"
    }
}

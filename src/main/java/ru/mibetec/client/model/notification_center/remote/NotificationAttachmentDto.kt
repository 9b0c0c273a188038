/*
 * Mirrors a JSON notification attachment that Gson fills by reflection, mapping each snake_case
 * key to a property through @SerializedName. Every property is nullable with a private setter, so
 * outside code cannot change it after deserialization, and any key absent from the JSON stays
 * null. Dates, discount amount and order form type stay raw strings here, and Type lists only the
 * promocode kind.
 */
package ru.mibetec.client.model.notification_center.remote

import com.google.gson.annotations.SerializedName

class NotificationAttachmentDto {
    @SerializedName("type")
    var type: Type? = null
        private set

    @SerializedName("value")
    var value: String? = null
        private set

    @SerializedName("start_datetime")
    var startDateTime: String? = null
        private set

    @SerializedName("finish_datetime")
    var finishDateTime: String? = null
        private set

    @SerializedName("discount_amount")
    var discountAmount: String? = null
        private set

    @SerializedName("discount_percent")
    var discountPercent: Float? = null
        private set

    @SerializedName("order_form_type")
    var orderFormType: String? = null
        private set

    /**
     * Gson leaves an unrecognised type string as null rather than failing.
     */
    enum class Type {
        @SerializedName("promocode")
        PROMOCODE
    }

    /**
     * Compares all seven fields by value, matching hashCode, so DTOs parsed from identical JSON
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationAttachmentDto) return false

        if (type != other.type) return false
        if (value != other.value) return false
        if (startDateTime != other.startDateTime) return false
        if (finishDateTime != other.finishDateTime) return false
        if (discountAmount != other.discountAmount) return false
        if (discountPercent != other.discountPercent) return false
        if (orderFormType != other.orderFormType) return false

        return true
    }

    override fun hashCode(): Int {
        // type and value may be missing from the JSON, so they are treated like the other fields
        var result = type?.hashCode() ?: 0
        // Each step multiplies the running hash by 31 and adds the next field's hash, or 0 when it
        // is null, so objects that equals accepts get the same result.
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (startDateTime?.hashCode() ?: 0)
        result = 31 * result + (finishDateTime?.hashCode() ?: 0)
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + (discountPercent?.hashCode() ?: 0)
        result = 31 * result + (orderFormType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NotificationAttachmentDto(type=$type, value=$value, startDateTime=$startDateTime, finishDateTime=" +
            "$finishDateTime, discountAmount=$discountAmount, discountPercent=$discountPercent, orderFormType=$orderFormType)"
}

/*
 * Holds one payment line of an order, read by Gson from slug, title, amount and pay_type. OrderDto
 * compares its paymentDetails list through this class's equals and hashCode.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName

class PaymentDetailsDto {

    @SerializedName("slug")
    val slug = ""

    @SerializedName("title")
    val title = ""

    @SerializedName("amount")
    val amount: String? = null

    @SerializedName("pay_type")
    val payType: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDetailsDto) return false

        if (slug != other.slug) return false
        if (title != other.title) return false
        if (amount != other.amount) return false
        if (payType != other.payType) return false

        return true
    }

    override fun hashCode(): Int {
        // With amount and payType both null, the last two steps only multiply: a value r after
        // title becomes 31*31*r = 961*r.
        var result = slug.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (payType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentDetailsDto(" +
            "slug=$slug, " +
            "title=$title, " +
            "amount=$amount, " +
            "type=$payType" +
            ")"
    }
}

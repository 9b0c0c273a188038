/*
 * Gson model for the cancel check.
 */
package orderresponses

import com.google.gson.annotations.SerializedName

/** Answer of validate-cancel-order: whether the cancel goes through and what it costs. */
class ValidateCancelResponse {
    /**
     * Null, not false, when the key is absent; warnings also stays null in that case.
     */
    @SerializedName("is_cancel_allowed")
    val isCancelAllowed: Boolean? = null

    @SerializedName("warnings")
    val warnings: List<Warning>? = null

    /**
     * A warning's message and amount may be null; amount arrives as a string.
     */
    class Warning(
        @SerializedName("code") val code: String,
        @SerializedName("message") val message: String?,
        @SerializedName("amount") val amount: String?,
    )
}

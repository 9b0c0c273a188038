package payment

import com.google.gson.annotations.SerializedName

/** The payment page for a top-up and the URLs it ends at. */
class TopUpResponse(
    @SerializedName("payment_url") val paymentUrl: String?,
    @SerializedName("redirect_success_url") val successUrl: String,
    @SerializedName("redirect_fail_url") val failUrl: String?,
)

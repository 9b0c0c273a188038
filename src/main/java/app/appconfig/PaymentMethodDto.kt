package app.appconfig

import com.google.gson.annotations.SerializedName

/** One payment method of the server config, with the order form types it serves. */
class PaymentMethodDto(
    @SerializedName("payment_method") val paymentMethod: String,
    @SerializedName("order_form_types") val orderFormTypes: List<String> = emptyList(),
)

/*
 * Holds one order payment provider entry; the mapping wraps each entry in OrderPaymentProvider.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

data class OrderPaymentProviderDto(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("title")
    val title: String?
)

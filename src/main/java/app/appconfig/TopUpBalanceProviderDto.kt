/*
 * Holds one balance top-up provider entry; the mapping requires the provider list and wraps each
 * entry in TopUpBalanceProvider.
 */
package app.appconfig

import com.google.gson.annotations.SerializedName

data class TopUpBalanceProviderDto(
    @SerializedName("bill_provider")
    val billProvider: String?,
    @SerializedName("min_amount")
    val minAmount: String?,
    @SerializedName("default_amount")
    val defaultAmount: String?,
    @SerializedName("is_email_required")
    val isEmailRequired: Boolean?
)

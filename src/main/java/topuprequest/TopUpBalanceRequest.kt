package topuprequest

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** Body of POST request-top-up-balance: the billing provider and the amount to add. */
class TopUpBalanceRequest(
    @SerializedName("bill_provider") val billProvider: String,
    @SerializedName("amount") val amount: BigDecimal,
)

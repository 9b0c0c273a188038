/*
 * Gson models for the bank-card endpoints, each property tied to its JSON key by SerializedName.
 * The responses come first, then two request bodies that identify a card by its bank_card_id.
 */
package zb

import com.google.gson.annotations.SerializedName

/** One of the user's bank cards as GET bank-cards sends it. */
class BankCardItemDto(
    @SerializedName("bank_card_id") val id: Int,
    @SerializedName("card_mask") val bankCardNumberMask: String,
    @SerializedName("card_type") val type: String?,
    @SerializedName("is_last_used") val isLastUsed: Boolean,
    @SerializedName("expiration_date") val expirationDate: String?,
    @SerializedName("provider") val provider: String
)

class BankCardsResponse(
    @SerializedName("bank_cards") val bankCards: List<BankCardItemDto>
)

/** The answer to POST request-bank-card-binding: the page to open and the URLs it ends at. */
class BankCardDto(
    @SerializedName("binding_url") val bindingUrl: String,
    @SerializedName("redirect_success_url") val successUrl: String,
    @SerializedName("redirect_fail_url") val failUrl: String
)

/**
 * Names the card to unbind by the same id that the card list returns.
 */
class UnbindBankCardRequest(
    @SerializedName("bank_card_id") val bankCardId: Int
)

/**
 * Sends the card id together with the entered cvv.
 */
class UpdateBankCardRequest(
    @SerializedName("bank_card_id") val bankCardId: Int,
    @SerializedName("cvv") val cvv: String
)

/*
 * Holds one receipt link that Gson reads from self_employed_receipt_url.
 */
package delivery.dto

import com.google.gson.annotations.SerializedName

class SelfEmployedReceiptDto {

    @SerializedName("self_employed_receipt_url")
    val selfEmployedReceiptUrl: String? = null
}

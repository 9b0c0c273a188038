/*
 * Tip payment statuses; Gson reads and writes each constant using the same string stored in
 * status.
 */
package ru.mibetec.client.model.shared.tips

import com.google.gson.annotations.SerializedName

enum class TipPaymentStatus(val status: String) {
    @SerializedName("created")
    CREATED("created"),

    @SerializedName("pending")
    PENDING("pending"),

    @SerializedName("paid")
    PAID("paid"),

    @SerializedName("failed")
    FAILED("failed");

    companion object
}

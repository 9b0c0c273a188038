package ru.mibetec.model.insurance_templates.remote

import com.google.gson.annotations.SerializedName

/** One insurance template as the server sends it (amounts as decimal text). */
class InsuranceTemplateDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("template_code") val templateCode: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("absolute_fee_amount") val absoluteFeeAmount: String?,
    @SerializedName("relative_fee_percent") val relativeFeePercent: String?,
    @SerializedName("title") val title: String?,
)

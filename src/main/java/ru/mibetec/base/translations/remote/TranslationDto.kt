package ru.mibetec.base.translations.remote

import com.google.gson.annotations.SerializedName

/** One backend translation; entries without code or value are dropped when saved. */
class TranslationDto(
    @SerializedName("code") val code: String?,
    @SerializedName("value") val value: String?,
)

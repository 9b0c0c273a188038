package ru.mibetec.model.brivavan.local

/**
 * Advertising ids sent with calculate and create requests; a missing Adjust id is an empty string.
 */
data class AdvertisingInfo(
    val googleAdId: String?,
    val adjustAdId: String,
    val openAdId: String?,
)

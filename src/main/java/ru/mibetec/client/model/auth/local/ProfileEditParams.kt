/*
 * Profile edit fields, each defaulting to null so callers can pass only some.
 */
package ru.mibetec.client.model.auth.local

data class ProfileEditParams(
    val name: String? = null,
    val surname: String? = null,
    val middlename: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val invoiceEmail: String? = null,
    val gstinNumber: String? = null,
)

/*
 * Carries a single nullable email value for an email edit.
 */
package ru.mibetec.client.model.auth.local

data class EmailEditParams(
    val email: String?,
)

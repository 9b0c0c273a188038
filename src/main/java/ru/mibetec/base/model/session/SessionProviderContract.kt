/*
 * The token is nullable, and saveSession accepts null; the country is read-only.
 */
package ru.mibetec.base.model.session

import ru.mibetec.base.model.country.Country

/** The session token of the signed-in user, sent with each request and renewed by the server. */
interface SessionProviderContract {
    val country: Country
    val session: String?
    fun saveSession(session: String?)
}

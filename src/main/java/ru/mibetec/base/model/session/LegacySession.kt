/*
 * Pairs a session token with the country whose legacy app supplied it.
 */
package ru.mibetec.base.model.session

import ru.mibetec.base.model.country.Country

data class LegacySession(
        val country: Country,
        val session: String
)

/*
 * Creates the session store, choosing its storage namespace from the build configuration.
 */
package ru.mibetec.base.model.session

import buildinfo.AppConfig
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.country.Country

class SessionFactory {
    fun createSession(currentCountry: Country, storage: KeyValueStorage): SessionProviderContract {
        // Multi-country builds use one namespace per country code, so tokens of different
        // countries never overwrite each other.
        val jsonStorageNamespace = if (AppConfig.isMultiCountry())
            "session_${currentCountry.countryCode}"
        else
            "session_model"
        return JsonSessionStore(storage.namespace(jsonStorageNamespace), currentCountry)
    }
}

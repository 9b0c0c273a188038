package ru.mibetec.base.model.country

import com.talledor.base.jsonstorage.KeyValueStorage

class CountryProviderFactory {
    /** Creates instance of CountryProvider */
    fun createProvider(storage: KeyValueStorage): CountryProviderContract {
        // Provider keys are stored under the "country_model" namespace, kept apart from other
        // users of the same storage.
        return CountryProvider(storage.namespace("country_model"))
    }

    /** Current active country of the given provider. */
    fun currentCountryOf(countryProvider: CountryProviderContract): Country {
        return countryProvider.currentCountry
    }
}

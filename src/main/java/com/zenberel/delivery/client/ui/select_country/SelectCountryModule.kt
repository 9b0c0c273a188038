/*
 * Builds the presenter for the country screen from the injected services and the fragment's mode
 * flag.
 */
package com.zenberel.delivery.client.ui.select_country

import strings.StringProvider
import app.cleanup.DataCleaner
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.push_token.PushTokenManager

class SelectCountryModule {
    fun providePresenter(
        countryProvider: CountryProvider,
        fragment: SelectCountryFragment,
        strings: StringProvider,
        pushTokenProvider: PushTokenManager,
        cacheManager: DataCleaner
    ): SelectCountryPresenterContract {
        // Reading shouldReturnSelectedCountry here requires the fragment's arguments to be set
        // already, as newInstance does; otherwise requireArguments throws.
        return SelectCountryPresenter(
            countryProvider = countryProvider,
            shouldReturnSelectedCountry = fragment.shouldReturnSelectedCountry,
            strings = strings,
            pushTokenProvider = pushTokenProvider,
            cacheManager = cacheManager
        )
    }
}

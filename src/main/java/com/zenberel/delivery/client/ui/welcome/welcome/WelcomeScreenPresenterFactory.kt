/*
 * Builds a new WelcomeScreenPresenter from its three dependencies on each call. It returns it as
 * WelcomeScreenActions, so callers see only the actions interface, and keeps no state of its own.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import com.zenberel.delivery.client.model.initialization.Initializer

class WelcomeScreenPresenterFactory {
    fun createPresenter(
        countryProvider: CountryProviderContract,
        startupInitializationProvider: Initializer,
        appConfigProvider: AppConfigRepository
    ): WelcomeScreenActions {

        return WelcomeScreenPresenter(
            countryProvider, startupInitializationProvider, appConfigProvider
        )
    }
}

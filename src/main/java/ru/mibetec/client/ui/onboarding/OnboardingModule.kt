/*
 * Builds the onboarding presenter from the caller's dependencies. It passes the AppConfig object
 * as the presenter's second argument, so callers never supply that value themselves.
 */
package ru.mibetec.client.ui.onboarding

import app.cleanup.DataCleaner
import buildinfo.AppConfig
import di.BaseFactory
import restart.ApplicationRestarter
import ru.mibetec.base.model.country.CountryProviderContract
import strings.StringProvider

class OnboardingModule : BaseFactory() {
    fun createPresenter(
        strings: StringProvider,
        countryProvider: CountryProviderContract,
        applicationRestarter: ApplicationRestarter,
        cacheManager: DataCleaner,
    ): OnboardingPresenter =
        OnboardingPresenter(strings, AppConfig, countryProvider, applicationRestarter, cacheManager)
}

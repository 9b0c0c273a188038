package ru.mibetec.client.ui.onboarding

import cache.CacheManager
import buildinfo.AppConfig
import di.BaseFactory
import restart.ApplicationRestarter
import ru.mibetec.base.model.country.CountryProvider
import strings.StringProvider

class OnboardingModule : BaseFactory() {
    /**
     * AppConfig is passed as the object itself, so callers supply every dependency except the
     * configuration.
     */
    fun createPresenter(
        strings: StringProvider,
        countryProvider: CountryProvider,
        applicationRestarter: ApplicationRestarter,
        cacheManager: CacheManager,
    ): OnboardingPresenter =
        OnboardingPresenter(strings, AppConfig, countryProvider, applicationRestarter, cacheManager)
}

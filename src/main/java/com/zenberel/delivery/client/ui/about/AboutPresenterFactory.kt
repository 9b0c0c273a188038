/*
 * Builds an AboutPresenter from the dependencies the caller passes, adding the global-app flag
 * that AppConfig.isGlobalApp() returns at that moment. The caller therefore never supplies the
 * flag, and the factory itself needs nothing injected.
 */
package com.zenberel.delivery.client.ui.about

import buildinfo.AppConfig
import javax.inject.Inject
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.translations.TranslationsProvider
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.region.RegionRepository
import strings.StringProvider

class AboutPresenterFactory @Inject constructor() {
    /**
     * Each call creates a new presenter.
     */
    fun createPresenter(
        countryProvider: CountryProvider,
        appConfigProvider: AppConfigRepository,
        translationsProvider: TranslationsProvider,
        regionsProvider: RegionRepository,
        migrationPopupProvider: MigrationPopupRepository,
        strings: StringProvider,
    ) = AboutPresenter(
        AppConfig.isGlobalApp(),
        countryProvider,
        appConfigProvider,
        translationsProvider,
        regionsProvider,
        migrationPopupProvider,
        strings,
    )
}

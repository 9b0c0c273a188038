/*
 * Builds the HolidayPresenter for the holiday code. createHolidayProvider always returns an
 * AppIconSwitcher wired with the given country provider, config, clock and context.
 */
package ru.mibetec.client.ui.holiday

import android.content.Context
import holiday.HolidayPresenter
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import time.Clock

class HolidayProviderFactory {
    fun createHolidayProvider(
        countryProvider: CountryProviderContract,
        appConfigProvider: AppConfigRepository,
        clock: Clock,
        context: Context
    ): HolidayPresenter {
        return AppIconSwitcher(countryProvider, appConfigProvider, clock, context)
    }
}

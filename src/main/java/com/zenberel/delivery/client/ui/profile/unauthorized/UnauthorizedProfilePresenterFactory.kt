/*
 * Builds an UnauthorizedProfilePresenter from its four dependencies, passed through in the same
 * order. It returns the presenter typed as the contract, so callers see only the interface.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import strings.StringProvider

class UnauthorizedProfilePresenterFactory {
    fun create(
        appConfigProvider: AppConfigRepository,
        regionsProvider: RegionRepository,
        country: Country,
        strings: StringProvider
    ): UnauthorizedProfilePresenterContract =
        UnauthorizedProfilePresenter(appConfigProvider, regionsProvider, country, strings)
}

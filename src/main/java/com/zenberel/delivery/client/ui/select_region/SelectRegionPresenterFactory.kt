/*
 * Builds a SelectRegionPresenter for a given fragment from the collaborators passed in. It reads
 * the fragment's two lazy flags, so the fragment must already have the arguments from newInstance
 * when this runs. Everything else is passed through unchanged.
 */
package com.zenberel.delivery.client.ui.select_region

import maintenance.MaintenanceInteractor
import strings.StringProvider
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.onboarding.OnboardingStorage
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class SelectRegionPresenterFactory {
    fun createPresenter(
        fragment: SelectRegionFragment,
        regionsProvider: RegionRepository,
        countryProvider: CountryProviderContract,
        appConfigProvider: AppConfigRepository,
        strings: StringProvider,
        syveViaProvider: SyveViaStore,
        vehicleTypeProvider: VehicleTypeRepository,
        surveyProvider: SurveyProviderContract,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        authProvider: AuthProviderContract,
        maintenanceProvider: MaintenanceInteractor,
        onboardingControl: OnboardingStorage,
    ): SelectRegionPresenter {
        // The constructor arguments are positional and in a different order from this method's
        // parameters. The two flags are adjacent Booleans, so swapping them would still compile.
        return SelectRegionPresenter(
            fragment.shouldBlockNavigationBack,
            fragment.shouldSkipOnboarding,
            onboardingControl,
            strings,
            firebaseConfigProvider,
            countryProvider,
            regionsProvider,
            appConfigProvider,
            syveViaProvider,
            vehicleTypeProvider,
            surveyProvider,
            authProvider,
            maintenanceProvider,
        )
    }
}

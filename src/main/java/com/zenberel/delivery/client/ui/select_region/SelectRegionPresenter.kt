/*
 * A shared regions list ties the flow together: observeRegions replaces it, while a tap flips
 * isLoading and isSelected on its items in place and redraws single rows. A tap chains
 * changeCurrentRegion into three reloads run together. On success, proceed picks the exit path
 * from the skip flag, the ON_START maintenance check, the survey switch, the login state and the
 * onboarding storage. Results reach viewState only after switching to the main thread.
 */
package com.zenberel.delivery.client.ui.select_region

import app.logging.logError
import app.res.StringIds
import app.ui.getCountryNameRes
import io.reactivex.Completable
import maintenance.MaintenanceInteractor
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.onboarding.OnboardingStorage
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import rx.Schedulers
import strings.StringProvider

/**
 * Lists the regions of the current country and makes the tapped one current: the region is set on
 * the server, then the region's tariffs, vehicle types and client config are reloaded. Afterwards a
 * new user goes on to the segmentation survey or the onboarding, unless skipped; else it closes.
 */
class SelectRegionPresenter(
    private val shouldBlockNavigationBack: Boolean,
    private val shouldSkipOnboarding: Boolean,
    private val onboardingStorage: OnboardingStorage,
    private val strings: StringProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val countryProvider: CountryProviderContract,
    private val regionsProvider: RegionRepository,
    private val appConfigProvider: AppConfigRepository,
    private val syveViaProvider: SyveViaStore,
    private val vehicleTypeProvider: VehicleTypeRepository,
    private val surveyProvider: SurveyProviderContract,
    private val authProvider: AuthProviderContract,
    private val maintenanceProvider: MaintenanceInteractor,
) : BaseMoxyPresenter<RegionSelectionView>() {

    /**
     * Starts empty, and each observeRegions emission replaces it with new model objects, so flags
     * set on the old ones are not carried over.
     */
    private var regions: List<RegionViewModel> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringIds.profileRegionTitle))
        viewState.setCountryButtonText(strings.getString(countryProvider.currentCountry.getCountryNameRes()))
        regionsProvider.observeRegions()
            .observeOn(Schedulers.mainThread())
            .subscribe({ list ->
                regions = list.map { RegionViewModel(it, it.current, false) }
                viewState.displayRegions(regions)
            }, { error ->
                logError(error) { "Failed to load regions" }
                viewState.showErrorMessage(strings.getString(StringIds.commonError))
            })
            .addDestroyDisposable()
    }

    fun onRegionClicked(item: RegionViewModel) {
        // One region change at a time.
        if (regions.any { it.isLoading }) return
        // Marking the item first lets the guard above reject further taps until success or failure
        // clears the mark.
        setLoading(item, true)
        regionsProvider.changeCurrentRegion(item.region.regionId)
            .flatMapCompletable {
                // If any of the three updates fails, the whole chain fails and the invalid region
                // message is shown.
                Completable.merge(
                    listOf(
                        syveViaProvider.update().ignoreElement(),
                        vehicleTypeProvider.networkResource.update().ignoreElement(),
                        appConfigProvider.clientConfigResource.update().ignoreElement(),
                    )
                )
            }
            .observeOn(Schedulers.mainThread())
            .subscribe({
                // The comparison is by identity, so only the tapped object is marked selected and
                // every other row is cleared.
                regions.forEach { it.isSelected = it === item }
                setLoading(item, false)
                viewState.displayRegions(regions)
                proceed()
            }, { error ->
                logError(error) { "Failed to change region" }
                setLoading(item, false)
                // The selection stays as it was; clearing the loading mark lets the user tap
                // again.
                viewState.showErrorMessage(strings.getString(StringIds.invalidRegionError))
            })
            .addDestroyDisposable()
    }

    private fun setLoading(item: RegionViewModel, isLoading: Boolean) {
        item.isLoading = isLoading
        // Redraws only this row, at its index in the current regions list.
        viewState.updateListItem(regions.indexOf(item))
    }

    private fun proceed() {
        // Skipping onboarding, or ON_START maintenance, closes the screen before any survey fetch.
        if (shouldSkipOnboarding || maintenanceProvider.isInMaintenance(UseCase.ON_START)) {
            viewState.exit()
            return
        }
        // The survey is tried only for logged-out users while the remote switch is on; a logged-in
        // user goes straight to showOnboardingOrExit.
        if (firebaseConfigProvider.isSurveyEnabled && !authProvider.isLoggedIn()) {
            // A survey with a value opens the survey screen without exiting here; a null value or
            // a failed fetch falls through to onboarding or exit.
            surveyProvider.fetchSurvey()
                .observeOn(Schedulers.mainThread())
                .subscribe({ survey ->
                    if (survey.value != null) viewState.showOnboardingSurvey() else showOnboardingOrExit()
                }, { error ->
                    logError(error) { "Failed to load the survey" }
                    showOnboardingOrExit()
                })
                .addDestroyDisposable()
        } else {
            showOnboardingOrExit()
        }
    }

    private fun showOnboardingOrExit() {
        // Onboarding is shown only when both the remote switch and the storage flag allow it.
        if (firebaseConfigProvider.isOnboardingScreenEnabled && onboardingStorage.shouldShowOnboarding()) {
            viewState.showRegularOnboarding()
        }
        // exit always runs, after the onboarding command when one was sent.
        viewState.exit()
    }

    fun onCountryClicked() {
        viewState.openCountrySelectionScreen()
    }

    fun onBackPressed() {
        // When back is blocked, the press is ignored.
        if (!shouldBlockNavigationBack) {
            viewState.exit()
        }
    }
}

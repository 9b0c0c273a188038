/*
 * Drives the welcome flow: it renders country-specific texts on each start, stores the user's
 * country pick and, on continue, confirms the country and logs analytics. It then either asks the
 * view to re-inject, for a non-default country, or runs startup initialization. Initialization
 * chains the initializer with a server config update, tolerates failure in either and then
 * navigates to main. The view reference, the disposables and isInitializing let an initialization
 * interrupted by detachView restart on the next onViewStart.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import io.reactivex.schedulers.Schedulers
import com.zenberel.delivery.client.model.initialization.Initializer
import app.ui.getCountryIconRes
import io.reactivex.disposables.CompositeDisposable
import app.res.StringIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ClientCountrySelected
import ru.mibetec.model.analytics.events.ClientFirstVisitEvent
import ru.mibetec.model.analytics.events.CountrySelectionScreenOpened
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.appconfig.AppConfigRepository

class WelcomeScreenPresenter(
    private val countryProvider: CountryProviderContract,
    private val startupInitializationProvider: Initializer,
    private val appConfigProvider: AppConfigRepository
) : WelcomeScreenActions {

    //region Attributes

    private var view: WelcomeScreenView? = null
    /**
     * Holds only the initialization subscription; an empty container means nothing is running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays true from the start of initialization until it completes, even across detach, so
     * onViewStart knows to restart.
     */
    private var isInitializing = false

    //endregion

    //region View actions

    override fun attachView(view: WelcomeScreenView) {
        this.view = view

        // Every attach starts initialization; it is reached from the view after re-injection.
        initializeAppData()
    }

    private fun initializeAppData() {
        isInitializing = true
        // Both steps swallow errors, so the chain completes and navigates even when the
        // initializer or the config update fails; the config result itself is discarded.
        disposables.add(startupInitializationProvider.initialize()
            .doOnSubscribe { view!!.showLoading(true) }
            .onErrorComplete()
            .andThen(
                appConfigProvider.getServerConfigResource().update()
                    .subscribeOn(Schedulers.io())
                    .ignoreElement()
                    .onErrorComplete()
            )
            .subscribe {
                // Cleared before navigating so a later onViewStart does not rerun the chain.
                isInitializing = false
                view!!.navigateToMain()
            }
        )
    }

    override fun detachView() {
        view = null
        // clear, unlike dispose, keeps the container usable for later add calls.
        disposables.clear()
    }

    override fun onContinueClick() {
        val defaultCountryCode = countryProvider.detectDefaultCountry().countryCode
        // With no prior pick, the old and default codes are equal in the analytics event.
        val oldCountryCode = countryProvider.selectedCountry?.countryCode ?: defaultCountryCode
        if (countryProvider.selectedCountry == null) {
            countryProvider.selectedCountry = countryProvider.detectDefaultCountry()
        }
        // Identity comparison: a country filled in from detectDefaultCountry counts as default
        // only if that method returns the same instance each call.
        val needCountryConfigJson = countryProvider.selectedCountry !== countryProvider.detectDefaultCountry()
        countryProvider.isCountrySelectionConfirmed = true
        Analytics.setUserProperty(UserProperties.CountryProperty(countryProvider.selectedCountry))
        Analytics.trackEvent(ClientCountrySelected(defaultCountryCode, oldCountryCode))
        Analytics.trackEvent(ClientFirstVisitEvent())
        // Both branches end in exactly one initializeAppData call, directly or through the view's
        // attachView.
        if (needCountryConfigJson) {
            view!!.proceedToNextScreen()
        } else {
            initializeAppData()
        }
    }

    override fun onSelectCountryClick() {
        view!!.openCountrySelection()
    }

    override fun onCountrySelected(country: Country) {
        // Only stored; the view re-renders in bindView on its next start.
        countryProvider.selectedCountry = country
    }

    override fun onViewStart(view: WelcomeScreenView) {
        bindView(view)
        // Example: continue is pressed, initialization starts and the app goes to background;
        // onStop clears disposables, so on return isInitializing is true and size is 0, and the
        // chain restarts.
        if (isInitializing && disposables.size() == 0) {
            initializeAppData()
        }
    }

    //endregion

    //region Data binding

    private fun bindView(view: WelcomeScreenView) {
        this.view = view
        // The fallback is only displayed, not stored as the selection.
        val country = countryProvider.selectedCountry ?: countryProvider.detectDefaultCountry()
        view.showTitle(StringIds.welcomeTitle, country)
        view.showTextWithIcon(StringIds.welcomeMessage, country.getCountryIconRes(), country)
        view.showSubtitle(StringIds.welcomeContinueButton, country)
        // Logged on every start, so returning to this screen logs it again.
        Analytics.trackEvent(CountrySelectionScreenOpened(countryProvider.currentCountry.countryCode))
    }

    //endregion


}

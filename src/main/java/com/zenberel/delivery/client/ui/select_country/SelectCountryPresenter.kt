/*
 * Drives the country screen. On attach it renders the title and a list with the stored country
 * first and the current country marked. Each click re-renders the list with the clicked country
 * marked. In return mode the click is handed straight back to the view. Otherwise the choice is
 * kept as a pending country and saved either at once or after a confirmation dialog. Confirming
 * saves it, clears cached data and reports analytics. Except on the first selection, it then waits
 * for the push token before restarting the process.
 */
package com.zenberel.delivery.client.ui.select_country

import app.logging.logError
import app.res.StringIds
import strings.StringProvider
import app.ui.getCountryNameRes
import rx.Schedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.cleanup.DataCleaner
import model.CountryItem
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ClientCountryChangedEvent
import ru.mibetec.push_token.PushTokenManager

/**
 * Список стран строится так: сначала текущая страна, затем остальные страны - по алфавиту
 */
class SelectCountryPresenter(
    private val countryProvider: CountryProvider,
    private val shouldReturnSelectedCountry: Boolean,
    private val strings: StringProvider,
    private val pushTokenProvider: PushTokenManager,
    private val cacheManager: DataCleaner
) : SelectCountryPresenterContract {

    private var view: SelectCountryView? = null
    /**
     * Detected once at construction and used as the "from" country in the change event.
     */
    private val defaultCountry = countryProvider.detectDefaultCountry()
    /**
     * Holds the pending choice between a click and the confirm or cancel callback. Cancelling
     * leaves it set until the next click overwrites it.
     */
    private var selectedCountry: Country? = null
    private val disposables = CompositeDisposable()

    /**
     * Страны без недоступных нам
     */
    private val availableCountries = Country.entries.filter { it.isGlobalAppAvailable }

    override fun attach(view: SelectCountryView) {
        this.view = view

        view.showTitle(
            StringIds.defaultCountryTitle,
            countryProvider.currentCountry
        )

        val country = countryProvider.currentCountry
        view.showCountries(toItems(country))
    }

    /**
     * Marks, by identity, the item whose country is the argument; null marks none.
     */
    private fun toItems(country: Country?): List<CountryItem> {
        return sortedCountries().map {
            CountryItem(
                country = it,
                eName = it.countryNameEnglish,
                displayName = it.getCountryNameRes(),
                selectedCountry = it === country
            )
        }
    }

    /**
     * Example: with Germany stored as selected and France, Germany and Italy available, the result
     * is Germany, France, Italy. If nothing is stored, or the stored country is not available, the
     * whole list is simply sorted by English name.
     */
    private fun sortedCountries(): List<Country> {
        val resultCountries = mutableListOf<Country>()
        val currentCountry = countryProvider.selectedCountry

        if (currentCountry in availableCountries) {
            resultCountries.add(currentCountry!!)
        }

        val otherCountries = availableCountries
            .filterNot { it === currentCountry }
            .sortedWith(Comparator { a, b ->
                compareValues(a.countryNameEnglish, b.countryNameEnglish)
            })

        resultCountries.addAll(otherCountries)
        return resultCountries
    }

    override fun detach() {
        view = null
    }

    override fun onCountryClicked(countryItem: CountryItem) {
        // The list is redrawn with the clicked country marked before any dialog appears, so
        // onSelectionCancelled must redraw it to remove that mark.
        view!!.showCountries(toItems(countryItem.country))
        if (shouldReturnSelectedCountry) {
            view!!.returnSelectedCountry(countryItem)
        } else {
            selectedCountry = countryItem.country
            // Picking the default country skips confirmation. It stores the choice and restarts
            // without killing the process.
            if (countryProvider.detectDefaultCountry() != selectedCountry) {
                val title = strings.getString(StringIds.confirmationTitle)
                val ok = strings.getString(StringIds.confirmOkText)
                val cancel = strings.getString(StringIds.confirmCancelText)
                val text = strings.getString(StringIds.confirmationText)
                view!!.displaySelectionConfirmation(title, text, ok, cancel)
            } else {
                countryProvider.selectedCountry = selectedCountry
                view!!.restartApp(false)
            }
        }
    }

    override fun onSelectionCancelled() {
        val country = countryProvider.currentCountry
        view!!.showCountries(toItems(country))
    }

    override fun onSelectionConfirmed() {
        // Must be read before the write below, which overwrites the stored selection.
        val isFirstSelection = countryProvider.selectedCountry == null
        countryProvider.selectedCountry = selectedCountry
        countryProvider.isCountrySelectionConfirmed = true
        cacheManager.clear()
        // The change event is sent only when the new country has a code.
        selectedCountry?.countryCode?.let { countryCode ->
            Analytics.trackEvent(
                ClientCountryChangedEvent(
                    defaultCountry.countryCode,
                    countryCode
                )
            )
        }
        Analytics.onSessionStart()

        if (!isFirstSelection) { // при первом выборе страны токен не обновляется
            // The restart waits until the completable built from tokenSubject finishes. The
            // process is restarted on success and on failure alike, and a progress bar is shown
            // through the delayed transformer while waiting.
            pushTokenProvider.tokenSubject
                .toCompletable()
                .subscribeOn(Schedulers.io())
                .compose(DelayedProgressCompletableTransformer(
                    { view?.showProgress(strings.getString(StringIds.processingMessage)) },
                    { view?.hideProgress() }
                ))
                .subscribe(
                    { view!!.restartApp(true) },
                    { logError(it) { "Failed invalidate and refresh token" }; view!!.restartApp(true) })
                .addTo(disposables)
        } else {
            view!!.restartApp(true)
        }
    }

}

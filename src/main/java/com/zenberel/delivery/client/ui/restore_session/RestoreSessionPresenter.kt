/*
 * Restores a legacy login on the restore-session screen. It looks for a stored legacy session
 * across the countries served by the global app, saves that session and fetches the current user
 * with it. It then either persists the user's country and session or shows an error. The search
 * runs on the io scheduler and results reach the view on the ui scheduler. Every subscription goes
 * into one CompositeDisposable, which detachView clears. A view must be set through attachView or
 * startRestoreSession before restoreSession, onDestroy or any result callback runs, because they
 * dereference it with !!.
 */
package com.zenberel.delivery.client.ui.restore_session

import rx.Schedulers
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.api.Error
import com.zenberel.delivery.client.api.LegacyApiException
import com.zenberel.delivery.client.model.initialization.Initializer
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import welcomeback.WelcomeBackProvider
import app.logging.logDefault
import app.logging.logError
import app.logging.logInfo
import device.DeviceId
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderFactory
import ru.mibetec.base.model.session.LegacySession
import ru.mibetec.base.model.session.SessionContentProvider
import ru.mibetec.base.model.session.SessionFactory
import ru.mibetec.base.model.session.SessionProviderContract
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository

class RestoreSessionPresenter(
    private val startupInitializationProvider: Initializer,
    private val welcomeBackProvider: WelcomeBackProvider,
    private val appConfigProvider: AppConfigRepository,
    private val regionsProvider: RegionRepository,
    private val authProvider: AuthProviderContract,
    private val sessionProviderContract: SessionProviderContract,
    private val deviceId: DeviceId,
    private val storage: KeyValueStorage
) : RestoreSessionPresenterContract {
    /**
     * Set by attachView and startRestoreSession, and nulled by detachView.
     */
    private var view: RestoreSessionView? = null
    /**
     * Filled from the found legacy session and used as the locale source for setLocale and
     * restartWithLocale; it stays null until a session is found.
     */
    private var selectedCountry: Country? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    // First legacy session found among the countries served by the global app
    private fun loadCountrySessions(): Maybe<LegacySession> {
        val countries = Country.values().filter { it.isGlobalAppAvailable }
        // The session sources of all these countries are merged and only the first emitted session
        // is kept; if none emits, the Maybe completes empty.
        return Maybe.merge(countries.map { SessionContentProvider.sessionsFor(it) })
            .firstElement()
            .subscribeOn(Schedulers.io())
    }

    private data class LegacyUser(val country: Country, val user: User, val session: String)

    /**
     * The country and session come from the legacy session, not from the fetched user; a user
     * whose value is null gives an empty OptionalValue.
     */
    private fun loadUser(legacySession: LegacySession): Single<OptionalValue<LegacyUser>> {
        return authProvider.fetchCurrentUser()
            .map { user ->
                val userValue = user.value
                if (userValue != null) {
                    OptionalValue(LegacyUser(legacySession.country, userValue, legacySession.session))
                } else {
                    OptionalValue<LegacyUser>(null)
                }
            }
    }

    private fun onLegacyUserFound(legacyUser: LegacyUser) {
        logDefault { "Found legacy user: country=${legacyUser.country}, user=${legacyUser.user}" }

        // The country is stored as selected and confirmed, and the session is saved in that
        // country's session storage, which is built over the same KeyValueStorage.
        val countryProvider = CountryProviderFactory().createProvider(storage)
        countryProvider.selectedCountry = legacyUser.country
        countryProvider.isCountrySelectionConfirmed = true

        val sessionProvider = SessionFactory().createSession(legacyUser.country, storage)
        sessionProvider.saveSession(legacyUser.session)

        view!!.showProgress()
    }

    private fun onLegacyUserUnavailable() {
        logDefault { "Legacy user is unavailable" }
        view!!.showError()
    }

    private fun onLoadingError(error: Throwable) {
        logError(error) { "Failed to load legacy user" }

        // Only a LegacyApiException whose errors include NOT_LOGGED_IN counts as an unavailable
        // user; a null error list does not equal true, so it falls through to the restart.
        val shouldHandleUnavailableUser = if (error is LegacyApiException) {
            error.errors?.contains(Error.NOT_LOGGED_IN) == true
        } else {
            false
        }

        if (shouldHandleUnavailableUser) {
            onLegacyUserUnavailable()
        } else {
            // restartWithLocale gets null when the failure came before any session was found.
            view!!.restartWithLocale(selectedCountry?.systemLocale)
        }
    }

    private fun restoreSession() {
        // Applies the locale of the previously found country, or null on the first run, before the
        // search starts.
        view!!.setLocale(selectedCountry?.systemLocale)

        val disposable = loadCountrySessions()
            .doOnSuccess { legacySession ->
                logInfo { "Found legacy session: $legacySession" }
                // Runs on the io thread; storing the country here lets a later failure restart
                // with that country's locale.
                selectedCountry = legacySession.country
                sessionProviderContract.saveSession(legacySession.session)
            }
            .observeOn(Schedulers.main())
            .flatMapSingle { loadUser(it) }
            // No legacy session found: continue with an empty result
            .onErrorResumeNext { error ->
                if (error is NoSuchElementException) {
                    Single.just(OptionalValue<LegacyUser>())
                } else {
                    Single.error(error)
                }
            }
            .observeOn(Schedulers.ui())
            .subscribe({
                val legacyUser = it.value
                if (legacyUser != null) {
                    onLegacyUserFound(legacyUser)
                } else {
                    onLegacyUserUnavailable()
                }
            }, {
                onLoadingError(it)
            })
        disposables.add(disposable)
    }

    override fun startRestoreSession(view: RestoreSessionView) {
        this.view = view
        restoreSession()
    }

    override fun attachView(view: RestoreSessionView) {
        this.view = view

        welcomeBackProvider.prepare()

        startupInitializationProvider
            .initialize()
            .doOnSubscribe { logInfo { "Subscribe" } }
            .onErrorComplete()
            .subscribe {
                this.view?.hideProgress()
            }.addTo(disposables)
    }

    override fun detachView() {
        // clear disposes running work but keeps the composite usable for a later attach.
        disposables.clear()
        view = null
    }

    override fun onStart() {
        // Runs the search again with the view that was set earlier.
        restoreSession()
    }

    override fun onDestroy() {
        view!!.showError()
    }
}

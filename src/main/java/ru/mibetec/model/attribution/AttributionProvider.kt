/*
 * Keeps the app's attribution records, picks the current one and sends it to the server.
 * setAttribution saves a record on the utility scheduler, then refreshes currentAttribution and
 * emits on the subject. Construction loads the stored pick in the background. Each auth state with
 * a non-null value triggers clear(), which reloads the pick and submits it with retries.
 */
package ru.mibetec.model.attribution

import rx.Schedulers
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.booleanPreferenceWithDefaults
import app.logging.logDefault
import app.logging.logError
import app.model.room.ServiceRegistry
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionDao
import ru.mibetec.model.attribution.local.AttributionSource
import ru.mibetec.model.attribution.remote.AttributionApi
import time.ServerClock
import request.AttributionRequest

internal class AttributionProvider(
    storage: KeyValueStorage,
    authProvider: AuthProviderContract,
    apiBuilder: ApiFactory,
    database: ServiceRegistry
) : AttributionRepository {

    private val attributionApi = apiBuilder.createApi(AttributionApi::class.java)
    private val attributionDao = database.getService(AttributionDao::class.java)

    /**
     * Persisted flag in the namespaced storage, false until first written.
     */
    private var isAttributionRequested by storage.booleanPreferenceWithDefaults("isAttributionRequested", false)

    // MARK: - Observable

    private val attributionSubject = PublishSubject.create<Attribution>()
    /**
     * Written both from the background load and from the utility scheduler, and every write is
     * logged.
     */
    var currentAttribution: Attribution? = null
        set(value) {
            field = value
            logDefault(tag = "Attribution") { "Current attribution: $value" }
        }

    /**
     * The stored pick is loaded before the auth subscription starts, so getAttribution() can
     * return null until that load completes.
     */
    init {
        reloadCurrentAttribution()

        authProvider.observeAuthState()
            .subscribe {
                if (it.value != null) {
                    clear()
                }
            }
    }

    private fun reloadCurrentAttribution() {
        // Using RX to not block the call
        // NOTE: Data may be not consistent if this function is called multiple times in a row

        loadAttributionAsync().subscribe { currentAttribution = it }.disposeOf()
    }

    /**
     * Nothing is written when an equal record already exists for the source, or when the new
     * record is organic and its source already has one. Example: a stored campaign record for a
     * source survives a later organic record for that source.
     */
    private fun saveAttributionIfChanged(attribution: Attribution) {
        val existingAttribution = attributionDao.findBySource(attribution.attributionSource)

        // An organic attribution does not replace an already stored one.

        val hasPreference = existingAttribution != null && attribution.isOrganic()

        if (!hasPreference && existingAttribution != attribution) {
            logDefault(tag = "Attribution") { "Changing attribution: $attribution" }

            attributionDao.insert(attribution)
            // Reloaded synchronously here, since this already runs on the utility scheduler, so
            // getAttribution() below returns the newly picked value.
            currentAttribution = pickStoredAttribution()

            getAttribution()?.also {
                attributionSubject.onNext(it)
            }
        }
    }

    private fun loadAttributionAsync(): Single<Attribution> {
        return Single.fromCallable { pickStoredAttribution() }.subscribeOn(Schedulers.background())
    }

    /**
     * Takes the first non-organic record no older than a week, then the first organic one. Failing
     * both, it builds an unsaved organic UNKNOWN record stamped with server-adjusted now, so the
     * result is never null. Order follows attributionDao.getAll().
     */
    private fun pickStoredAttribution(): Attribution {
        val attributions = attributionDao.getAll()

        return attributions.firstOrNull { !it.isOrganic() && !it.isOlderThanWeek() }
            ?: attributions.firstOrNull { it.isOrganic() }
            ?: Attribution(
                AttributionSource.UNKNOWN,
                "organic",
                null,
                ServerClock.adjust(DateTime.now())
            )
    }

    /**
     * Sends an empty first field plus the media source and campaign. The response value is dropped
     * and only completion or error matters.
     */
    private fun submitAttribution(attribution: Attribution): Completable {
        return attributionApi.submitAttribution(
            AttributionRequest("", attribution.mediaSource, attribution.campaign)
        ).ignoreElement()
    }

    /**
     * Reloads from the DAO rather than using currentAttribution. Retries go through
     * ExponentialBackoff with 2 attempts and a 3-second base delay, and a final failure is only
     * logged.
     */
    private fun submitPendingAttribution() {
        val disposable = loadAttributionAsync()
            .doOnSuccess { logDefault(tag = "Attribution") { "Attempting to submit attribution $it" } }
            .flatMapCompletable(::submitAttribution)
            .retryWhen(ExponentialBackoff(maxAttempts = 2, baseDelay = 3, baseDelayUnits = TimeUnit.SECONDS))
            .subscribe(
                { logDefault(tag = "Attribution") { "Attribution submitted" } },
                { logError(it, tag = "Attribution") { "Failed to submit attribution" } },
            )

        disposable.disposeOf()
    }

    // MARK: - AttributionRepository

    override fun setAttribution(attribution: Attribution) {
        // DAO work runs off the caller's thread, and the synchronous re-pick in
        // saveAttributionIfChanged relies on this scheduler.
        Schedulers.utility().scheduleDirect { saveAttributionIfChanged(attribution) }
    }

    override fun clear() {
        isAttributionRequested = true

        if (isAttributionRequested) {
            submitPendingAttribution()
        }
    }

    /**
     * Returns the cached value without touching the DAO.
     */
    override fun getAttribution(): Attribution? = currentAttribution

    /**
     * A PublishSubject, so subscribers only see changes made after they subscribe.
     */
    override fun getAttributionObservable(): Observable<Attribution> = attributionSubject

    companion object
}

package ru.mibetec.model.bank_card

import zb.UnbindBankCardRequest
import zb.UpdateBankCardRequest
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardBinding
import ru.mibetec.model.bank_card.local.BankCardsNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi

/**
 * Provider for the user's bank cards.
 */
class BankCardProvider(
    private val api: BankCardApi,
    private val appConfigProvider: AppConfigRepository,
    private val bankCardNetworkResource: BankCardsNetworkResource,
    authProvider: AuthProviderContract,
) : BankCardProviderContract {

    /**
     * This subscription is never disposed, so it lasts as long as the provider.
     */
    init {
        // Drop the stored cards once the user is signed out
        authProvider.observeAuthState().subscribe {
            // A null auth value means no signed-in user; the cached cards are cleared so the next
            // user never sees them.
            if (it.value == null) {
                bankCardNetworkResource.clearCache()
            }
        }
    }

    /**
     * Returns user bank cards data cached in memory or empty list otherwise
     */
    override fun getCachedCards(): List<BankCard> {
        // An empty list here may mean nothing has been loaded yet, not that the user has no cards.
        return bankCardNetworkResource.getCachedValue() as List<BankCard>? ?: emptyList()
    }

    /**
     * Emits true if the updated card list contains a card missing from [cards]
     *
     * @param cards [BankCard] list
     */
    override fun validateNewCardAdded(cards: List<BankCard>): Single<Boolean> {
        // Any failure of the refresh, including the timeout, yields the old list, so the result is
        // false rather than an error; the caller can keep polling.
        return updateBankCards()
            .timeout(NEW_CARD_POLLING_TIMEOUT, TimeUnit.SECONDS)
            .onErrorReturn { cards }
            .map { newCardsList -> (newCardsList.any { newCard -> cards.none { oldCard -> newCard.id == oldCard.id } }) }
    }

    /**
     * Returns user bank cards data
     */
    override fun updateBankCards(): Single<List<BankCard>> {
        return bankCardNetworkResource.update().map { it.data as List<BankCard>? ?: emptyList() }
    }

    /**
     * Deletes user bank card with [id].
     *
     * @param id bank card id
     */
    override fun deleteBankCard(id: Int): Completable = api.unbindBankCard(UnbindBankCardRequest(id)).flatMapCompletable {
        // Only the HTTP status is checked; the response body is not read.
        if (it.isSuccessful()) {
            Completable.complete()
        } else {
            // A failed response is reported as UNKNOWN_ERROR tagged with the request name, so
            // callers can tell unbind from update failures.
            Completable.error(
                ApiException(
                    setOf(ApiErrorType.UNKNOWN_ERROR),
                    null,
                    "unbind-bank-card"
                )
            )
        }
    }

    /**
     * Returns user bank cards data cached in database or updated with network call
     */
    override fun updateBankCardsIfNeeded(): Single<List<BankCard>> {
        // Unlike updateBankCards, this may return cached data without a network call.
        return bankCardNetworkResource.loadFromCache().map { it.data as List<BankCard>? ?: emptyList() }
    }

    /**
     * Completes once a new card appears if new card watch is enabled, otherwise completes immediately
     *
     * @param cards [BankCard] list
     */
    override fun watchNewCard(cards: List<BankCard>): Completable {
        // The flag is read when watchNewCard is called, not when the Completable is subscribed.
        return if (appConfigProvider.clientConfigDao.isNewCardWatchEnabled) {
            Completable.create { emitter ->
                scheduleNewCardWatch(cards, emitter)
            }
        } else {
            Completable.complete()
        }
    }

    private fun scheduleNewCardWatch(cards: List<BankCard>, emitter: CompletableEmitter) {
        val pollingConfig = appConfigProvider.clientConfigDao.cardPollingConfig
        // The first check runs after the configured delay, then one runs per interval until a new
        // card is seen or the subscriber disposes.
        val watchScheduler = Observable.interval(
            pollingConfig.delay.millis, pollingConfig.interval.millis,
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        )
        // Each tick runs one check and only a true result passes the filter, so the first new card
        // completes the emitter and ends polling.
        val watchDisposable = watchScheduler
            .flatMapSingle { validateNewCardAdded(cards) }
            .filter { it }
            .subscribe({ emitter.onComplete() }, { err: Throwable -> emitter.tryOnError(err) }, { emitter.onComplete() })
        // Disposing the returned Completable disposes the interval subscription, which stops
        // polling.
        emitter.setDisposable(watchDisposable)
    }

    /**
     * Updates user's bank card CVV code
     * @param bankCardId bank card id
     * @param cvv bank code
     */
    override fun updateCvv(bankCardId: Int, cvv: String): Completable = api.updateBankCard(UpdateBankCardRequest(bankCardId, cvv)).flatMapCompletable {
        if (it.isSuccessful()) {
            Completable.complete()
        } else {
            Completable.error(
                ApiException(
                    setOf(ApiErrorType.UNKNOWN_ERROR),
                    null,
                    "update-bank-card"
                )
            )
        }
    }

    /**
     * Returns an observable which emits user card data
     */
    override fun updateBankCardsIfNeededAndObserve(): Observable<List<BankCard>> {
        return bankCardNetworkResource.observeSnapshots()
            .map { it.data as List<BankCard>? ?: emptyList() }
    }

    /**
     * Returns an observable that returns [BankCardBinding] info
     */
    override fun requestBankCardBinding(): Single<BankCardBinding> {
        return api.requestBankCardBinding()
            .map { BankCardBinding(it) }
    }

    companion object {
        /**
         * In seconds; one refresh slower than this counts as "no new card" for that check.
         */
        private const val NEW_CARD_POLLING_TIMEOUT = 3L
    }
}

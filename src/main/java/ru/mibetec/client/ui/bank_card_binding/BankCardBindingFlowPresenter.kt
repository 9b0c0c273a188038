/*
 * Runs the card binding flow. On first attach it shows the result-observing screen and requests a
 * binding, whose URLs are kept in a BehaviorSubject until onShow swaps in the card screen.
 * bindingSuccess then waits for a card missing from the snapshot taken at construction. When no
 * such wait is running, backClick checks once for a new card instead. The success, close and
 * watch-failure paths track an analytics event, pass a result to the callback and exit the inner
 * router.
 */
package ru.mibetec.client.ui.bank_card_binding

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import strings.StringProvider
import app.logging.logError
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddBankCardBindingOpened
import ru.mibetec.model.analytics.events.AddBankCardClose
import ru.mibetec.model.analytics.events.AddBankCardError
import ru.mibetec.model.analytics.events.AddBankCardExplanationClosed
import ru.mibetec.model.analytics.events.AddBankCardExplanationOpened
import ru.mibetec.model.analytics.events.AddBankCardSuccess
import ru.mibetec.model.bank_card.BankCardProviderContract
import ru.mibetec.model.bank_card.local.BankCardBinding
import rx.Schedulers

class BankCardBindingFlowPresenter(
    innerRouter: Router,
    private val callback: (BankCardBindingData) -> Unit,
    private val screenFactory: BankCardBindingApi,
    private val strings: StringProvider,
    private val flowType: BankCardBindingFlowType,
    private val bankCardProvider: BankCardProviderContract
) : BaseMoxyFlowPresenter<BankCardBindingView>(innerRouter),
    BankCardBindingApi.BankCardBindingCoordinator,
    BankCardBindingApi.BankCardBindingFlowListener {

    /**
     * Holds the latest binding from requestBankCardBinding. Because it is a BehaviorSubject, late
     * subscribers through getEvents and onShow's value read still see it.
     */
    private val cardSubject = BehaviorSubject.create<BankCardBinding>()
    private var bindingDisposable: Disposable? = null

    // Cards known before the binding started; used to detect a newly bound card
    private val supportedCards = bankCardProvider.getCachedCards()
    /**
     * True only while the watch subscription stored by bindingSuccess is live. A null field counts
     * as false.
     */
    private val hasActiveBinding get() = bindingDisposable?.isDisposed == false

    override fun getEvents(): Observable<BankCardBinding> = cardSubject

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        innerRouter.newRootScreen(screenFactory.observeResult())
        Analytics.trackEvent(AddBankCardExplanationOpened(flowType.toAnalyticsFlowType()))
        // This local name is distinct from the bindingDisposable field, so the request does not
        // count toward hasActiveBinding. It is only disposed with the presenter.
        val bindingDisposable = bankCardProvider.requestBankCardBinding()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
            .subscribe({ cardSubject.onNext(it) }, { e ->

                logError(e) { "Failed to request bank card binding" }

                val text = when (e) {
                    is ApiException -> with(e.apiErrors) {
                        when {
                            // The checks run in order over all API errors. For example,
                            // [REQUESTS_LIMIT_EXCEEDED, CARD_ALREADY_EXISTS] gives the
                            // already-exists text because that case is tested first.
                            any { it.errorType == ApiErrorType.CARD_ALREADY_EXISTS } ->
                                strings.getString(R.string.bank_card_binding_card_already_exists_error)

                            any { it.errorType == ApiErrorType.REQUESTS_LIMIT_EXCEEDED } ->
                                strings.getString(R.string.bank_card_binding_requests_limit_error)

                            // If neither known type is present, the message comes from the first
                            // error's raw code. An empty list falls through to the generic text.
                            isNotEmpty() -> strings.getErrorMessage(first().rawCode)

                            else -> strings.getString(R.string.bank_card_binding_error)
                        }
                    }

                    else -> strings.getString(R.string.bank_card_binding_error)
                }

                viewState.showError(text)
                // A failed request leaves the flow without invoking the callback.
                innerRouter.exit()
            })

        addDestroyDisposable(bindingDisposable)
    }

    override fun onShow() {
        // Does nothing until a binding has arrived. Each call with a value replaces the current
        // screen and tracks the opened event again.
        cardSubject.value?.let { binding ->

            innerRouter.replaceScreen(
                screenFactory.bindCard(binding.bindingUrl, binding.successUrl, binding.failUrl)
            )

            Analytics.trackEvent(AddBankCardBindingOpened(flowType.toAnalyticsFlowType()))
        }
    }

    override fun bindingSuccess() {

        val transformer = DelayedProgressCompletableTransformer(
            { viewState.setFullscreenProgressVisible(true) },
            { viewState.setFullscreenProgressVisible(false) }
        )

        // Cancels an earlier watch, so a repeated success signal replaces it instead of adding a
        // second one. doOnSubscribe then stores the new subscription in the field.
        bindingDisposable?.dispose()

        // Completes once the provider sees a card outside supportedCards, the list cached when the
        // presenter was built.
        val disposable = bankCardProvider.watchNewCard(supportedCards)
            .subscribeOn(Schedulers.io())
            .compose(transformer)
            .doOnSubscribe { bindingDisposable = it }
            .subscribe({ finishWithSuccess() }, { e ->
                logError(e) { "Failed to watch new bank card" }
                // A failed watch ends the flow with an Error result.
                onFinish()
            })

        addDestroyDisposable(disposable)
    }

    override fun onHide() {
        Analytics.trackEvent(AddBankCardClose(flowType.toAnalyticsFlowType()))
        Analytics.trackEvent(AddBankCardExplanationClosed(flowType.toAnalyticsFlowType()))
        callback(BankCardBindingData.Close)
        innerRouter.exit()
    }

    override fun onFinish() {
        Analytics.trackEvent(AddBankCardError(flowType.toAnalyticsFlowType()))
        callback(BankCardBindingData.Error)
        innerRouter.exit()
    }

    override fun backClick() {
        // Back is ignored while a new-card watch is running.
        if (!hasActiveBinding) {

            // A card bound in the meantime still counts as a successful binding
            val disposable = bankCardProvider.validateNewCardAdded(supportedCards)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .doOnSubscribe { viewState.setFullscreenProgressVisible(true) }
                .subscribe({ isCardBound ->
                    if (isCardBound) {
                        finishWithSuccess()
                    } else {
                        // No new card was found, so this runs the same close sequence as onHide,
                        // minus the explanation-closed event.
                        Analytics.trackEvent(AddBankCardClose(flowType.toAnalyticsFlowType()))
                        callback(BankCardBindingData.Close)
                        innerRouter.exit()
                    }
                }, { e ->
                    logError(e) { "Failed to validate new bank card" }
                    // A failed check is treated as a plain close, not as an error.
                    Analytics.trackEvent(AddBankCardClose(flowType.toAnalyticsFlowType()))
                    callback(BankCardBindingData.Close)
                    innerRouter.exit()
                })

            addDestroyDisposable(disposable)
        }
    }

    /**
     * The success ending shared by the watch and the back-press check.
     */
    private fun finishWithSuccess() {
        Analytics.trackEvent(AddBankCardSuccess(flowType.toAnalyticsFlowType()))
        callback(BankCardBindingData.Success)
        innerRouter.exit()
    }

    companion object
}

/*
 * Drives the web screen for composing a buyout order. It fetches a URL from the provider, asks the
 * view to load it, and then waits for the view to report whether that page finished or failed.
 * Each load is tracked by a CompletableSubject kept in pendingLoad together with loadingUrl. A
 * page path with "order" followed by "done" and a numeric id is treated as a completed order. The
 * first attach and every retry both go through reload.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.net.Uri

import resources.StringResources

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject

import logging.Logger

import buyout.ComposeBuyoutOrderWebProvider

import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.Optional
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigHolder
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.order.OrderProvider
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.SurveyProvider

import rx.Schedulers

import strings.StringProvider

class ComposeBuyoutOrderWebPresenter(
    private val composeBuyoutOrderWebProvider: ComposeBuyoutOrderWebProvider,
    private val authProvider: AuthProviderContract,
    private val surveyProvider: SurveyProvider,
    private val appConfigProvider: AppConfigHolder,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val strings: StringProvider,
    private val orderProvider: OrderProvider,
    private val composeOrderInfoProvider: ComposeOrderInfoProvider
) : BaseMvpPresenter<ComposeBuyoutOrderWebView>() {


    /**
     * The page callbacks compare their URL with this one, so events for any other URL leave the
     * pending load unsettled.
     */
    private var loadingUrl: String? = null
    private var currentUrl: String? = null

    /**
     * The page callbacks complete or fail this subject. Each startLoading replaces it, so an
     * earlier subject is dropped without ever being settled.
     */
    private var pendingLoad: CompletableSubject? = null
        set(value) {
            field = value
        }

    /**
     * The subject and loadingUrl are stored before the view is asked to load. The returned
     * Completable ends only when the view reports this exact URL.
     */
    private fun startLoading(url: String): Completable {
        return CompletableSubject.create().apply {
            pendingLoad = this
            loadingUrl = url
            viewState.loadUrl(url)
        }
    }

    private fun hideLoadingIndicator() {
        viewState.hideLoadingIndicator()
    }

    /**
     * The retry button shown here leads back to reload through onRetryClicked.
     */
    private fun showLoadFailure() {
        viewState.setErrorTitle(strings.getString(StringResources.errorTitle))
        viewState.setErrorMessage(strings.getString(StringResources.loadFailedMessage))
        viewState.resetLoadingState()
        viewState.showRetryButton()
    }

    private fun onOrderCreated(orderId: Long) {
        // Like the orders refresh below, this subscription is not disposed with the presenter, and
        // a failure is only logged.
        authProvider.refreshUser().subscribe({
        }, {
            Logger.error {
                "Failed to update user"
            }
        })
        composeOrderInfoProvider.reset()
        orderProvider.refreshOrders(true).subscribe({
        }, {
            Logger.error(it) {
                "Failed to update orders list"
            }
        })
        viewState.resetLoadingState()
        // The survey is skipped with an empty Optional unless both the remote config and the app
        // config enable it.
        val surveyLoad: Single<Optional<Survey>> =
            if (!firebaseConfigProvider.isSurveyEnabled() || !appConfigProvider.getConfig().isSurveyEnabled()) {
                Single.just(Optional(null))
            } else {
                surveyProvider.loadSurvey()
            }

        surveyLoad
            .D(Schedulers.mainThread())
            .compose(DelayedProgressSingleTransformer(
                {
                    viewState.showProgress()
                },
                {
                    viewState.hideProgress()
                }
            ))
            .onErrorReturn { Optional(null) }
            .subscribe {
                val survey = it.get()
                // A failed survey load was already turned into an empty Optional, so the order
                // result always appears. The flag passed is false when a survey follows and true
                // when none does.
                if (survey != null) {
                    viewState.showOrderResult(orderId, false)
                    viewState.showSurvey(survey)
                    viewState.close()
                } else {
                    viewState.showOrderResult(orderId, true)
                    viewState.close()
                }
            }
            .disposeOnDestroy()
    }

    /**
     * The delayed progress covers both fetching the URL and the page load. An error from either
     * step ends in showLoadFailure, and success hides the loading indicator.
     */
    private fun reload() {
        viewState.resetLoadingState()
        viewState.hideErrorView()
        composeBuyoutOrderWebProvider
            .getUrl()
            .D(Schedulers.mainThread())
            .flatMapCompletable { url ->
                currentUrl = url
                startLoading(url)
            }
            .compose(DelayedProgressCompletableTransformer(
                {
                    viewState.showProgress()
                },
                {
                    viewState.hideProgress()
                }
            ))
            .subscribe({
                hideLoadingIndicator()
            }, {
                showLoadFailure()
            }).disposeOnDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResources.buyoutTitle))
        reload()
    }

    fun closeView() {
        viewState.close()
    }

    fun onPageLoadFailed(url: String) {
        // Only the URL currently being awaited can settle the pending load.
        if (loadingUrl == url) {
            pendingLoad?.onError(Exception("Failed to load url"))
        }
    }

    fun onPageLoadFinished(url: String) {
        if (loadingUrl == url) {
            pendingLoad?.onComplete()
        }
    }

    fun onRetryClicked() {
        reload()
    }

    fun handleBuyoutUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val orderSegmentIndex = uri.pathSegments.indexOf("order")
        val doneSegmentIndex = uri.pathSegments.indexOf("done")
        // Both indexOf calls return the first match, so the first "done" must sit right after the
        // first "order". For example, /order/x/done/5 returns false.
        if (orderSegmentIndex == -1 || doneSegmentIndex != orderSegmentIndex + 1) {
            //Not a buyout done url
            return false
        }
        // Takes the segment right after "done" as the order id, e.g. path /x/order/done/42 gives
        // 42. If "done" is the last segment or the id isn't numeric, this returns false.
        val orderId = uri.pathSegments.getOrNull(doneSegmentIndex + 1)?.toLongOrNull() ?: return false
        // This runs only once a numeric id has been read, and the true result reports the URL as
        // handled.
        onOrderCreated(orderId)
        return true
    }
}

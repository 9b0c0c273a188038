/*
 * Drives the recipient point detail flow through an inner router. On first attach it subscribes to
 * the stored recipient point, then requests a fetch under a progress indicator. A successful fetch
 * routes by order status and may show the notification permission dialog. Any failure maps to an
 * error screen. The presenter keeps two pieces of state, the current point and the last error
 * shown. It implements several contracts, so child screens call back into it for messages, images,
 * closing and refreshing.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFlowRouter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragmentContract
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorHandler
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendCoordinator
import com.zenberel.delivery.client.ui.recipient_point_detail.map.MapFlowDependencies
import kotlin.properties.Delegates
import com.github.terrakok.cicerone.Router
import notification.NotificationPermissionRepository
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.model.order.RecipientPointSource
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import rx.Schedulers

class DetailRecipientPointFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: DetailRecipientPointFlowDependencies,
    private val recipientPointsProvider: RecipientPointSource,
    private val recipientPointId: RecipientPoint.PointId,
    private val permissionProvider: NotificationPermissionRepository,
) : BaseMoxyFlowPresenter<DetailRecipientPointFlowView>(innerRouter),
    MapFlowDependencies,
    DetailRecipientPointLegendCoordinator,
    DetailRecipientPointFlowRouter,
    DetailRecipientPointFragmentContract,
    DetailRecipientPointErrorHandler {

    /**
     * Holds the last error shown, so the same error screen is not opened twice in a row. The
     * subscription clears it whenever it delivers a point.
     */
    private var error: DetailRecipientPointError? = null
    /**
     * Only the subscription started in onFirstViewAttach assigns this. Reading it before the first
     * emission throws IllegalStateException.
     */
    private var point: RecipientPoint by Delegates.notNull()

    override fun getRecipientPoint(): RecipientPoint = point

    private fun routeByOrderStatus() {
        val recipientPoint = point

        // COMPLETED and CANCELED orders go to loadingTracker, and every other status goes to
        // errorTracker.
        when (recipientPoint.orderStatus) {
            Order.Status.COMPLETED,
            Order.Status.CANCELED ->
                innerRouter.navigateTo(screenFactoryContract.loadingTracker)

            else ->
                innerRouter.navigateTo(screenFactoryContract.errorTracker)
        }

        // This runs after navigation on every successful fetch, so the permission check repeats on
        // each refresh.
        showPromptIfNotShown()
    }

    private fun showPromptIfNotShown() {
        // The dialog appears only when permission is not granted and shouldShowPermissionDialog
        // returns false for this caller type.
        if (!permissionProvider.isPermissionGranted() && !permissionProvider.shouldShowPermissionDialog(CallerType.DETAILS_ORDERS_FRAGMENT)) {
            viewState.showNotificationPermissionDialog()
        }
    }

    private fun fetchRecipientPoint() {
        // The transformer wraps the request with showLoading and hideLoading. The emitted value is
        // ignored, because point is filled by the subscription instead.
        recipientPointsProvider.fetchRecipientPoint(recipientPointId)
            .subscribeOn(Schedulers.io())
            .compose(
                DelayedProgressSingleTransformer<RecipientPoint>(
                    { viewState.showLoading() },
                    { viewState.hideLoading() },
                )
            )
            .subscribe(
                {
                    // Reads point, so this depends on the subscription having assigned it first.
                    routeByOrderStatus()
                },
                {
                    showErrorForThrowable(it)
                }
            )
            .disposeOnDestroy()
    }

    private fun showErrorForThrowable(throwable: Throwable) {
        val newError = when {
            // Only an ApiException whose error list holds a NO_CONNECTION entry maps to
            // NO_INTERNET. A null list or any other throwable gives SOMETHING_WENT_WRONG.
            throwable is ApiException && throwable.apiErrors?.find { it.errorType == ApiErrorType.NO_CONNECTION } != null -> {
                DetailRecipientPointError.NO_INTERNET
            }
            else -> {
                DetailRecipientPointError.SOMETHING_WENT_WRONG
            }
        }
        // For example, two NO_CONNECTION failures in a row open one error screen. If a point
        // arrives between them, error resets to null and the second failure opens the screen
        // again.
        if (newError != error) {
            error = newError
            innerRouter.navigateTo(screenFactoryContract.createErrorMessage(newError))
        }
    }

    override fun showMessage(message: String) {
        viewState.showErrorMessage(message)
    }

    fun forceUpdateRecipientPoint() {
        // Refetches with no progress UI and no routing. Success is ignored, and fresh data reaches
        // the presenter only through the subscription.
        recipientPointsProvider.fetchRecipientPoint(recipientPointId)
            .subscribe(
                {},
                {
                    showErrorForThrowable(it)
                }
            )
    }

    override fun showNotice(message: String) {
        viewState.showSuccessMessage(message)
    }

    override fun onRefresh() {
        fetchRecipientPoint()
    }

    override fun onClose() {
        innerRouter.exit()
    }

    override fun close() {
        // Replaces the current screen with baseRouter, where onClose exits instead.
        innerRouter.replaceScreen(screenFactoryContract.baseRouter)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        recipientPointsProvider.subscribeRecipientPoint(recipientPointId)
            .subscribe({
                error = null
                point = it
            }, {
                showErrorForThrowable(it)
            })
            .disposeOnDestroy()
        // The subscription is set up first, so point can be assigned before the fetch's success
        // handler reads it.
        fetchRecipientPoint()
    }

    override fun openRecipientPoint(imageUrl: String) {
        viewState.openImage(imageUrl)
    }

    override fun refresh() {
        innerRouter.finishChain()
    }
}

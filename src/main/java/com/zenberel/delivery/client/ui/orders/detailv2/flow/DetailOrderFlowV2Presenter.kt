/*
 * Drives the order detail flow. On first attach it subscribes to the order stream, keeping the
 * latest order in currentOrder, then refreshes the order from the server. A successful refresh
 * picks the inner screen from isNewOrder and the order status, then may ask for a promotion or the
 * notification permission dialog; a failure routes to an error screen, with repeats of the same
 * kind suppressed through lastError. The callback overrides turn child screen events into router
 * moves or view commands, and the ones that read order assume the stream has emitted at least
 * once. selectedOrderItems carries the address list from showFilePicker to onOrderItemClicked.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import maintenance.MaintenanceInteractor
import notification.NotificationPermissionRepository
import app.res.StringIds
import rx.Schedulers
import com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsFileView
import com.zenberel.delivery.client.ui.orders.detailv2.details.OrderDetailsHost
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorCallbacks
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendCallbacks
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Callbacks
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesDependencies
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import app.logging.logError
import java.io.File
import kotlin.properties.Delegates
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.client.ui.cancel_order.CancelOrderStringIds
import ru.mibetec.client.ui.cancel_order.OrderCancelListener
import ru.mibetec.client.ui.maintenance_mode.MaintenanceListener
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureResult
import ru.mibetec.client.ui.white_label.promotion.WhiteLabelPromotionEvent
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.TrackingLinkSharingOpened
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Address
import ru.mibetec.model.order.local.Order
import com.github.terrakok.cicerone.Router
import strings.StringProvider

/**
 * Presenter for the entire DetailOrder screenflow.
 */
class DetailOrderFlowV2Presenter(
    innerRouter: Router,
    private val screenFactory: DetailOrderFlowRouter,
    private val orderProvider: OrderService,
    private val maintenanceProviderContract: MaintenanceInteractor,
    private val composeOrderProvider: ComposeOrderRepository,
    private val orderId: Order.OrderId,
    private val promotionEnabled: Boolean,
    private val isNewOrder: Boolean,
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigRepository,
    private val whiteLabelProvider: WhiteLabelConfig,
    private val permissionProvider: NotificationPermissionRepository
) : BaseMoxyFlowPresenter<OrderDetailFlowView>(innerRouter), DetailOrderMapV2Callbacks,
    OrderDetailsFileView,
    OrderMessagesDependencies,
    OrderDetailsHost,
    DetailOrderErrorCallbacks,
    DetailOrderLegendCallbacks,
    OrderCancelListener,
    MaintenanceListener {

    /**
     * Latest order from observeOrder. The notNull delegate throws IllegalStateException if it is
     * read before the first emission, and this applies to every method below that reads order.
     */
    private var currentOrder: Order by Delegates.notNull()

    override fun getOrder(): Order = currentOrder

    /**
     * Last error screen pushed. It is compared in showLoadError so a repeated failure of the same
     * kind does not push a second error screen, and each successful emission clears it.
     */
    private var lastError: DetailOrderError? = null

    /**
     * Addresses listed by showFilePicker, in the same order as the items shown. It is null when no
     * list is open and is reset to null after any click.
     */
    private var selectedOrderItems: List<Address>? = null

    /**
     * Runs after every successful refresh, including onRefresh, so each refresh navigates again. A
     * new order opens by id. A completed or canceled order gets backScreen, and any other status
     * gets closeScreen.
     */
    private fun applyOrderState() {
        if (isNewOrder) {
            innerRouter.navigateTo(screenFactory.orderScreenById(orderId.value))
        } else {
            when (order.status) {
                Order.Status.COMPLETED,
                Order.Status.CANCELED -> {
                    innerRouter.navigateTo(screenFactory.backScreen())
                }
                else -> {
                    innerRouter.navigateTo(screenFactory.closeScreen())
                }
            }
        }

        // Popups are requested after navigation: first the promotion, then the permission dialog,
        // so both can be requested in one pass.
        showPromotionIfAvailable()
        showPermissionPromptIfNeeded()
    }

    private fun showPermissionPromptIfNeeded() {
        // The dialog is requested only when permission is missing and shouldShowPermissionDialog
        // returns false for this caller type.
        if (!permissionProvider.isPermissionGranted()) {
            if (!permissionProvider.shouldShowPermissionDialog(CallerType.DETAILS_ORDERS_FRAGMENT)) {
                viewState.showNotificationPermissionDialog()
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Unlike fetchOrder, this runs without explicit schedulers. The disposable lives until the
        // presenter is destroyed.
        orderProvider.observeOrder(orderId)
            .subscribe(
                {
                    // Clearing lastError lets the next failure show its error screen again, even
                    // if it is the same kind as before.
                    lastError = null
                    currentOrder = it
                },
                { showLoadError(it) }
            )
            .also { addDestroyDisposable(it) }
        fetchOrder()
    }

    private fun fetchOrder() {
        // Network work runs on io. The transformer drives showLoading and hideLoading, and the
        // result is handled on the ui scheduler. The refreshed value is not used here;
        // applyOrderState reads currentOrder instead.
        orderProvider.refreshOrder(orderId)
                    .subscribeOn(Schedulers.io())
                    .compose(
                        DelayedProgressSingleTransformer(
                            showProgress = { viewState.showLoading() },
                            hideProgress = { viewState.hideLoading() }
                        )
                    )
                    .observeOn(Schedulers.ui())
                    .subscribe(
                        {
                            applyOrderState()
                        },
                        { showLoadError(it) }
                    )
                    .also { addDestroyDisposable(it) }
    }

    /**
     * Only an ApiException that carries a NO_CONNECTION error maps to NO_INTERNET; any other
     * throwable maps to SOMETHING_WENT_WRONG. Example: two NO_CONNECTION failures in a row push
     * one error screen, and a SOMETHING_WENT_WRONG after them pushes a second.
     */
    private fun showLoadError(throwable: Throwable) {
        val noInternetError = (throwable as? ApiException)?.apiErrors?.find { it.errorType == ApiErrorType.NO_CONNECTION }
        val errorToShow = when {
            noInternetError != null -> DetailOrderError.NO_INTERNET
            else -> DetailOrderError.SOMETHING_WENT_WRONG
        }

        if (errorToShow != lastError) {
            lastError = errorToShow
            innerRouter.navigateTo(screenFactory.errorScreen(errorToShow))
        }
    }

    override fun dismiss() {
        innerRouter.exit()
    }

    /**
     * Replaces the current screen rather than pushing a new one, so going back does not return to
     * the previous order; selectOrder does the same.
     */
    override fun setOrderId(orderId: Long) {
        innerRouter.replaceScreen(screenFactory.orderScreenById(orderId))
    }

    override fun onConfirm() {
        viewState.hideOrderCancel()
    }

    override fun onRetry() {
        viewState.hideMaintenance()
    }

    /**
     * Leaves the flow through the router; no indicator is shown. hideProgress, by contrast, pushes
     * the new order screen.
     */
    override fun showProgress() {
        innerRouter.exit()
    }

    override fun showError(message: String) {
        viewState.showErrorMessage(message)
    }

    override fun hideProgress() {
        innerRouter.navigateTo(screenFactory.newOrderScreen())
    }

    override fun showMessage(message: String) {
        viewState.showSuccessMessage(message)
    }

    override fun showImage(imageUrl: String) {
        viewState.openImage(imageUrl)
    }

    override fun onRefresh() {
        fetchOrder()
    }

    /**
     * Hands the file to the view to open as a PDF document; nothing is uploaded here.
     */
    override fun uploadFile(file: File) {
        viewState.openPdfDocument(file)
    }

    /**
     * Builds two lists in step. The view gets pairs of a one-based number and the address text,
     * while selectedOrderItems keeps the Address objects for onOrderItemClicked. Example: sequence
     * 0 with text A becomes (1, A). A null sequence or addressString throws NullPointerException.
     */
    override fun showFilePicker() {
        val uiItems = mutableListOf<Pair<Int, String>>()
        val domainItems = mutableListOf<Address>()
        for (address in order.addresses) {
            uiItems.add(address.sequence!! + 1 to address.addressString!!)
            domainItems.add(address)
        }
        selectedOrderItems = domainItems.toList()
        viewState.openAddressesScreen(uiItems.toList())
    }

    /**
     * Repeat flow. If ON_CREATE_ORDER is in maintenance, the maintenance screen is shown.
     * Otherwise a clone form is prepared on io, and the repeat screen opens when that completes.
     */
    override fun hideFilePicker() {
        with(UseCase.ON_CREATE_ORDER) {
            if (maintenanceProviderContract.isInMaintenance(this)) {
                viewState.showMaintenance(screenFactory.maintenanceScreen(this))
            } else {
                composeOrderProvider.prepareOrderForm(ComposeOrderOrigin.CLONE, orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.ui())
                    .subscribe { viewState.openRepeatOrderScreen(order) }
                    .let { addDestroyDisposable(it) }
            }
        }
    }

    override fun showFileError() {
        viewState.showRateScreen()
    }

    /**
     * Adds REPEAT for a completed order and CANCEL for a cancelable one, with REPEAT first. The
     * list may hold both, one or none, and it is passed to the view even when empty.
     */
    override fun hideFileError() {
        val actions = mutableListOf<AdditionalAction>().apply {
            if (order.status == Order.Status.COMPLETED) {
                this.add(AdditionalAction.REPEAT)
            }
            if (order.isCancelable) {
                this.add(AdditionalAction.CANCEL)
            }
        }
        viewState.showAdditionalActionsDialog(actions.toList())
    }

    /**
     * Same preparation as the repeat path, but with the EDIT origin and no maintenance check.
     */
    override fun showFileList() {
        composeOrderProvider.prepareOrderForm(ComposeOrderOrigin.EDIT, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe { viewState.openEditOrderScreen(order) }
            .let { addDestroyDisposable(it) }
    }

    override fun onClose() {
        innerRouter.exit()
    }

    override fun selectOrder(orderId: Long) {
        innerRouter.replaceScreen(screenFactory.orderScreenById(orderId))
    }

    /**
     * The promotion always closes; the signature screen follows only for a PrimaryAction result.
     */
    fun onPromotionResult(result: Any) {
        viewState.closeWhiteLabelPromotion()

        if (result is WhiteLabelPromotionEvent.PrimaryAction) viewState.showWhiteLabelSignature(order)
    }

    /**
     * Nothing is shown unless promotionEnabled is set. The NPS survey wins when the server config
     * has one, it is due and the client config enables it. Only otherwise is the white-label
     * promotion considered, so at most one appears.
     */
    private fun showPromotionIfAvailable() {
        if (promotionEnabled) {
            val npsSurvey = appConfigProvider.serverConfigDao.npsSurvey
            when {
                npsSurvey != null && npsSurvey.isTimeToShowNpsSurvey &&
                        appConfigProvider.clientConfigDao.isNpsSurveyEnabled -> {
                    viewState.showNpsSurvey(npsSurvey, orderId.value)
                }
                whiteLabelProvider.shouldShowPromotion() -> {
                    viewState.showWhiteLabelPromotion()
                }
            }
        }
    }

    fun onWhiteLabelResult(result: WhiteLabelSignatureResult) {
        viewState.closeWhiteLabelSignature()
    }

    /**
     * Treated as a failed cancel: the dialog closes, a network error message is shown and the
     * order is refreshed anyway.
     */
    override fun onDismiss() {
        viewState.hideOrderCancel()
        viewState.showErrorMessage(strings.getString(CancelOrderStringIds.cancelNetworkError))
        forceUpdateOrder()
    }

    /**
     * Successful cancel. A non-cash-except-balance order gets refund info and any other gets a
     * success message; both paths refresh the order.
     */
    override fun onLoadingChanged(isNonCashExceptBalanceOrder: Boolean) {
        viewState.hideOrderCancel()
        if (isNonCashExceptBalanceOrder) {
            viewState.showRefundInfo(
                strings.getString(StringIds.refundInfoTitle),
                strings.getString(StringIds.refundInfoDescription),
                strings.getString(StringIds.refundInfoButtonText),
            )
        } else {
            viewState.showSuccessMessage(strings.getString(CancelOrderStringIds.cancelSuccessMessage))
        }
        forceUpdateOrder()
    }

    /**
     * The success value is ignored and failures are only logged, so this refresh never leads to an
     * error screen or a loading indicator.
     */
    fun forceUpdateOrder() {
        orderProvider.refreshOrder(orderId).subscribe(
            {},
            { logError(it) { "Failed to update order" } }
        )
    }

    /**
     * REPEAT goes through hideFilePicker, so it gets the same maintenance check as the repeat
     * flow.
     */
    fun onAdditionalActionSelected(item: AdditionalAction) {
        when (item) {
            AdditionalAction.CANCEL -> showCancelOrderDialog()
            AdditionalAction.REPEAT -> hideFilePicker()
            else -> Unit
        }
    }

    /**
     * Looks up position in the list from showFilePicker, tracks a sharing event, then shares the
     * tracking link if the address has one. Example: with three addresses, position 2 is used and
     * 3 is ignored. The list is cleared afterwards in every case, so another click needs
     * showFilePicker again.
     */
    fun onOrderItemClicked(position: Int) {
        selectedOrderItems?.let { orderItems ->
            if (position <= orderItems.lastIndex) {
                val address = orderItems[position]
                Analytics.track(
                    TrackingLinkSharingOpened(
                        orderId = order.id.toString(),
                        orderStatus = order.status.toString().toLowerCaseUs(),
                        orderSource = order.orderSourceApplicationType,
                        pointId = address.addressIdentifier.toString(),
                        pointIndex = orderItems.indexOf(address)
                    )
                )
                address.trackingUrl?.let(viewState::shareTrackingLink)
            }
        }
        selectedOrderItems = null
    }

    /**
     * Hands the view a cancel screen built for the current order.
     */
    private fun showCancelOrderDialog() {
        viewState.showOrderCancel(screenFactory.orderScreen(order))
    }
}

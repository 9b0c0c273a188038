/*
 * Drives the orders-list flow container: it picks a root screen from the login state, turns order
 * and menu callbacks into navigation on innerRouter, and shows dialogs and messages through
 * viewState. The auth stream subscribed in attachView and the first-attach check both go through
 * applyState, which replaces the root screen only when the state really changes. onOrderCopied
 * stores the tapped order in selectedOrder and builds its menu. The menu callbacks read that
 * order, act on it, track a QuickActionSelected event and close the menu. onAdd keeps the order in
 * pendingUpdateOrder so that, once the cancel dialog reports back, forceUpdateOrder calls
 * deleteOrder for it one time and clears it.
 */
package ru.mibetec.client.ui.orders_list.flow

import maintenance.MaintenanceInteractor
import app.logging.logError
import app.ui.resources.OrdersScreenContract
import app.ui.resources.StringResources
import rx.Schedulers
import phone.PhoneFormatProvider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.cancel_order.CancelOrderStringIds
import ru.mibetec.client.ui.cancel_order.OrderCancelListener
import ru.mibetec.client.ui.maintenance_mode.MaintenanceListener
import ru.mibetec.client.ui.orders_list.menu.OrderMenuScreen
import ru.mibetec.client.ui.orders_list.menu.OrderMenuView
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.QuickActionSelected
import ru.mibetec.model.analytics.events.RegistrationOpened
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import com.github.terrakok.cicerone.Router
import strings.StringProvider

/**
 * Presenter for orders list flow.
 */
class OrdersListFlowPresenter(
    innerRouter: Router,
    private val strings: StringProvider,
    private val screenFactory: OrdersScreenContract,
    private val authProvider: AuthProviderContract,
    private val maintenanceProvider: MaintenanceInteractor,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val composeOrderProvider: ComposeOrderRepository,
    private val orderProvider: OrderService,
    private val phoneFormatProvider: PhoneFormatProvider
) : BaseMoxyFlowPresenter<OrdersListFlowView>(innerRouter),
    OrdersScreenContract.OrderEvents,
    OrdersScreenContract.EmptyEvents,
    OrdersScreenContract.FormEvents,
    OrdersScreenContract.ListEvents,
    MaintenanceListener,
    OrderCancelListener {

    /**
     * Root screen mode; a null state field means no root screen has been chosen yet.
     */
    private enum class State {
        AUTHORIZED,
        UNAUTHORIZED,
    }

    /**
     * Compared in applyState so that repeated auth events with the same login result do not
     * rebuild the root screen.
     */
    private var state: State? = null
    /**
     * Set through setListener; until then onRefresh does nothing.
     */
    private var listener: OrdersScreenContract.ViewRouter? = null
    /**
     * The order whose menu was last opened. It is not cleared when the menu closes, and each menu
     * callback skips its order work when it is null.
     */
    private var selectedOrder: Order? = null
    /**
     * Set only in onAdd and cleared by forceUpdateOrder, so each cancel dialog leads to at most
     * one deleteOrder call.
     */
    private var pendingUpdateOrder: Order? = null

    override fun attachView(view: OrdersListFlowView) {
        super.attachView(view)

        // The emitted value is ignored and isLoggedIn is read again. The subscription is tied to
        // the attached view through addViewDisposable.
        authProvider.observeAuthState()
            .observeOn(Schedulers.mainThread())
            .subscribe {
                applyState(if (authProvider.isLoggedIn()) State.AUTHORIZED else State.UNAUTHORIZED)
            }
            .addViewDisposable()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The auth stream may already have set state during attachView; this covers the case where
        // it has not emitted yet.
        if (state == null) {
            applyState(if (authProvider.isLoggedIn()) State.AUTHORIZED else State.UNAUTHORIZED)
        }
    }

    override fun onRetry() {
        // Only hides the overlay; it does not repeat the blocked navigation.
        viewState.hideMaintenance()
    }

    override fun onOrderOpened(order: Order) {
        innerRouter.navigateTo(screenFactory.getOrderDetails(order))
    }

    override fun onOrderChanged(order: Order, rating: Int, alreadyRated: Boolean) {
        innerRouter.navigateTo(screenFactory.getOrderStateWithFlags(order, rating, alreadyRated))
    }

    override fun onOrderCopied(order: Order) {
        selectedOrder = order

        // Set available actions
        val menuActions = mutableListOf<OrderMenuView.Action>()
        // Actions are added in a fixed order. For example, a COMPLETED order that is neither
        // editable nor cancelable gets [DETAILS, REPEAT], and CALL_COURIER is left out because the
        // order is completed.
        menuActions.add(OrderMenuView.Action.DETAILS)

        // Calling is offered only for orders still in progress whose courier has a known phone.
        if (order.status != Order.Status.COMPLETED &&
            order.status != Order.Status.CANCELED &&
            order.courier?.phone != null) {
            menuActions.add(OrderMenuView.Action.CALL_COURIER)
        }

        if (order.status == Order.Status.COMPLETED) {
            menuActions.add(OrderMenuView.Action.REPEAT)
        }
        if (order.isEditable) {
            menuActions.add(OrderMenuView.Action.EDIT)
        }
        if (order.isCancelable) {
            menuActions.add(OrderMenuView.Action.CANCEL)
        }

        val finalMenuActions = menuActions.toList()
        viewState.showOrderMenu(OrderMenuScreen(finalMenuActions))
    }

    override fun onSelect() {
        selectedOrder?.let {
            onOrderOpened(it)
            trackOrderAction(it, "details")
        }
        // The menu is hidden even when no order was selected.
        viewState.hideOrderMenu()
    }

    override fun onFilterChanged(recipientPoint: RecipientPoint) {
        innerRouter.navigateTo(screenFactory.getFilterState(recipientPoint))
    }

    override fun onFormTypeSelected(formType: OrderFormType?) {
        val useCase = UseCase.ON_CREATE_ORDER
        // While order creation is under maintenance, the maintenance screen replaces the form.
        if (maintenanceProvider.isInMaintenance(useCase)) {
            viewState.showMaintenance(screenFactory.getUseCaseRouter(useCase))
        } else {
            innerRouter.navigateTo(screenFactory.getFormState(formType))
        }
    }

    override fun onLoadingChanged(isNonCashExceptBalanceOrder: Boolean) {
        // Close cancel dialog
        viewState.hideOrderCancel()

        if (isNonCashExceptBalanceOrder) {
            viewState.showRefundInfo(
                strings.getString(StringResources.refundInfoTitle),
                strings.getString(StringResources.refundInfoMessage),
                strings.getString(StringResources.refundInfoAction)
            )
        } else {
            viewState.showSuccessMessage(strings.getString(StringResources.orderCanceledMessage))
        }
        // Runs after the message is shown, on either branch.
        forceUpdateOrder()
    }

    override fun onOrderIdSelected(vehicleId: Long?) {
        val useCase = UseCase.ON_CREATE_ORDER
        if (maintenanceProvider.isInMaintenance(useCase)) {
            viewState.showMaintenance(screenFactory.getUseCaseRouter(useCase))
        } else {
            innerRouter.navigateTo(screenFactory.getOrderState(vehicleId))
        }
    }

    override fun onConfirm() {
        viewState.hideOrderCancel()
    }

    override fun onDismiss() {
        viewState.hideOrderCancel()
        // Shows a network error and still processes the pending order, like the success path.
        viewState.showFailMessage(strings.getString(CancelOrderStringIds.cancelNetworkError))
        forceUpdateOrder()
    }

    override fun onTextChanged(link: String) {
        viewState.openExternal(link)
    }

    override fun onSubmit() {
        innerRouter.navigateTo(screenFactory.refreshState)
    }

    override fun onClear() {
        Analytics.track(RegistrationOpened.instance)
        innerRouter.navigateTo(screenFactory.loadingState)
    }

    override fun onRefresh() {
        listener?.onBack()
    }

    fun forceUpdateOrder() {
        pendingUpdateOrder?.let {
            // The Disposable is not kept, and failures are only logged.
            orderProvider.deleteOrder(it.orderIdValue)
                .subscribe({ }) { throwable ->
                    logError(throwable) { "Failed to update order" }
                }
            // Cleared right after subscribing, whatever the outcome of the call.
            pendingUpdateOrder = null
        }
    }

    fun openPage(pageType: OrderPageType) {
        // When logged out, this does nothing. Setting state to AUTHORIZED makes a later logged-in
        // auth event return early in applyState, so the chosen page is not replaced by ACTIVE.
        if (authProvider.isLoggedIn()) {
            state = State.AUTHORIZED
            innerRouter.newRootScreen(screenFactory.getPageState(pageType))
        }
    }

    fun setListener(it: OrdersScreenContract.ViewRouter) {
        listener = it
    }

    fun showLoadError() {
        viewState.showFailMessage(strings.getString(StringResources.ordersLoadError))
    }

    override fun onGoBack() {
        selectedOrder?.let {
            // The form is prepared in EDIT mode. Navigation happens on the main thread once it is
            // ready, but tracking below runs at once.
            composeOrderProvider.prepareOrderForm(ComposeOrderOrigin.EDIT, Order.OrderId(it.orderIdValue))
                .observeOn(Schedulers.mainThread())
                .subscribe {
                    innerRouter.navigateTo(screenFactory.getCancelState(it))
                }
            trackOrderAction(it, "edit")
        }

        viewState.hideOrderMenu()
    }

    override fun onAdd() {
        selectedOrder?.let {
            // Remembered so that the cancel result callbacks can pass it to forceUpdateOrder.
            pendingUpdateOrder = it

            viewState.showOrderCancel(screenFactory.getOrderRouter(it))

            trackOrderAction(it, "cancel")
        }

        viewState.hideOrderMenu()
    }

    override fun onDelete() {
        selectedOrder?.let {
            val courierPhone = it.courier?.phone?.raw
            if (courierPhone != null) {
                // If the formatter returns null, an empty string is passed to callPhone.
                viewState.callPhone(phoneFormatProvider.formatter.format(courierPhone).orEmpty())
            }

            trackOrderAction(it, "call_courier")
        }

        viewState.hideOrderMenu()
    }

    override fun onLoad() {
        selectedOrder?.let {
            val useCase = UseCase.ON_CREATE_ORDER
            if (maintenanceProvider.isInMaintenance(useCase)) {
                viewState.showMaintenance(screenFactory.getUseCaseRouter(useCase))
                // let is inline, so this returns from onLoad itself. Tracking and hideOrderMenu
                // are skipped, and the menu stays open under the maintenance screen.
                return
            }
            // Prepares a CLONE form from the selected order's id, then navigates on the main
            // thread.
            composeOrderProvider.prepareOrderForm(ComposeOrderOrigin.CLONE, Order.OrderId(it.orderIdValue))
                .observeOn(Schedulers.mainThread())
                .subscribe {
                    innerRouter.navigateTo(screenFactory.getOrderActions(it))
                }

            trackOrderAction(it, "reorder")
        }

        viewState.hideOrderMenu()
    }

    /**
     * Sends the order id as a string and the status name in lower case along with the action tag.
     */
    private fun trackOrderAction(order: Order, action: String) {
        Analytics.track(
            QuickActionSelected(
                order.orderIdValue.toString(),
                order.status.name.toLowerCaseUs(),
                order.orderSourceApplicationType,
                action
            )
        )
    }

    private fun applyState(state: State) {
        // Update state on changes only
        if (this.state == state) {
            return
        }

        this.state = state

        when (state) {
            State.AUTHORIZED -> {
                innerRouter.newRootScreen(screenFactory.getPageState(OrderPageType.ACTIVE))
            }
            // A logged-out user gets emptyState or errorState, depending on the remote config
            // flag.
            State.UNAUTHORIZED -> when (firebaseConfigProvider.isAvailableServicesPageEnabled) {
                true -> innerRouter.newRootScreen(screenFactory.emptyState)
                false -> innerRouter.newRootScreen(screenFactory.errorState)
            }
        }
    }

}

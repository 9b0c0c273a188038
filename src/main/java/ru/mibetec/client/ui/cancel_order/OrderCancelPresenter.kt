/*
 * Drives the order cancel panel. On first attach it sets the labels, locks OK and loads the
 * order's cancel reasons together with the server's cancel check, then shows the reason names and
 * the check's warning and penalty. A pick stores the matching reason and unlocks OK, and OK sends
 * the cancel with that reason's code. The loaded list and the picked reason are the shared state,
 * so OK does nothing until a load has filled the list and a valid index was picked.
 */
package ru.mibetec.client.ui.cancel_order

import currency.input.CurrencyFormatProvider
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.order.local.CancelReason
import ru.mibetec.model.order.local.Order
import rx.Schedulers
import strings.StringProvider

/**
 * The cancel panel: loads the order's cancel reasons and the server's cancel check, shows its
 * warning and penalty, and cancels with the picked reason. The OK button counts only once a
 * reason is picked. The [listener] hears of a done cancel (with whether the order was paid
 * non-cash from outside the balance, which earns a refund notice), a failed one (onDismiss) and a
 * kept order (onConfirm).
 */
@InjectViewState
class OrderCancelPresenter(
    private val listener: OrderCancelListener,
    private val orderId: Order.OrderId,
    private val isNonCashExceptBalanceOrder: Boolean,
    private val strings: StringProvider,
    private val orderService: OrderService,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : BaseMoxyPresenter<OrderCancelView>() {

    /**
     * Stays empty until the load succeeds, so any pick made before then finds no reason and
     * changes nothing.
     */
    private var reasons: List<CancelReason> = emptyList()
    /**
     * Null until a valid pick; onOkClicked returns early while it is null.
     */
    private var selectedReason: CancelReason? = null

    /**
     * Moxy calls this once per presenter, so the reasons and the check are not fetched again when
     * a view re-attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(CancelOrderStringIds.cancelOrderTitle))
        viewState.setCancelText(strings.getString(CancelOrderStringIds.keepOrderLabel))
        viewState.setOkVisibility(strings.getString(CancelOrderStringIds.cancelButtonLabel))
        viewState.disableOk()
        viewState.showLoading()
        // Both requests must succeed. The pair is built only when each has a result, and a failure
        // of either one goes to the error branch with the network error text.
        orderService.getOrderCancelReasons(orderId.value)
            .zipWith(orderService.validateCancelOrder(orderId.value)) { reasons, check -> reasons to check }
            .observeOn(Schedulers.mainThread())
            .subscribe({ (reasons, check) ->
                this.reasons = reasons
                viewState.hideLoading()
                viewState.setReasons(reasons.map { it.name })
                showCheck(check)
            }, {
                viewState.hideLoading()
                viewState.clearReasons()
                viewState.setText(strings.getString(CancelOrderStringIds.cancelNetworkError))
            })
            .addDestroyDisposable()
    }

    private fun showCheck(check: OrderService.ValidationResult) {
        // Any check result other than Success gives no warning and no penalty, so the text is
        // hidden. A Success with a warning and a penalty of 50 shows the warning, a space, then 50
        // as formatted by the currency formatter.
        val success = check as? OrderService.ValidationResult.Success
        val penalty = success?.penaltyAmount?.let { currencyFormatProvider.formatter.format(it) }
        val text = listOfNotNull(success?.warningText, penalty).joinToString(" ")
        if (text.isEmpty()) viewState.hideText() else viewState.setText(text)
    }

    fun onReasonSelected(index: Int) {
        // An index outside the loaded list, such as 3 of 3 reasons or any index before loading,
        // returns before the assignment, so the earlier pick and the OK state stay as they were.
        selectedReason = reasons.getOrNull(index) ?: return
        viewState.enableOk()
    }

    fun onOkClicked() {
        val reason = selectedReason ?: return
        viewState.showLoading()
        orderService.cancelOrder(orderId, reason.code)
            .observeOn(Schedulers.mainThread())
            .subscribe({
                listener.onLoadingChanged(isNonCashExceptBalanceOrder)
            }, {
                listener.onDismiss()
            })
            .addDestroyDisposable()
    }

    fun onCancelClicked() {
        listener.onConfirm()
    }
}

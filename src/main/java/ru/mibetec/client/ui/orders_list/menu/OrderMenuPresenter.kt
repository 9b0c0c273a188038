/*
 * Fills the order menu's labels from the string provider and hides every item whose action is
 * missing from availableActions, then turns each tap into a call on the coordinator. It holds no
 * state beyond its constructor arguments, so the same list always yields the same visible items.
 */
package ru.mibetec.client.ui.orders_list.menu

import strings.StringProvider
import moxy.InjectViewState
import app.ui.resources.OrdersScreenContract
import app.ui.resources.StringResources
import ru.mibetec.base.ui.base.BaseMoxyPresenter

@InjectViewState
class OrderMenuPresenter(
    private val coordinator : OrdersScreenContract.ListEvents,
    private val availableActions : List<OrderMenuView.Action>,
    private val strings : StringProvider
) : BaseMoxyPresenter<OrderMenuView>() {

    override fun onFirstViewAttach() {
        val details = strings.getString(StringResources.orderMenuDetails)
        viewState.setDetailsText(details)
        val edit = strings.getString(StringResources.orderMenuEdit)
        viewState.setEditText(edit)
        val repeat = strings.getString(StringResources.orderMenuRepeat)
        viewState.setRepeatText(repeat)
        val callCourier = strings.getString(StringResources.orderMenuCallCourier)
        viewState.setCallCourierText(callCourier)
        val cancel = strings.getString(StringResources.orderMenuCancel)
        viewState.setCancelText(cancel)
        // Labels are set on all five items first, and only then are the absent ones hidden. For
        // example, with [DETAILS, CANCEL] the edit, repeat and call-courier items are hidden; an
        // empty list hides all five, and duplicate entries change nothing.
        if (!availableActions.contains(OrderMenuView.Action.DETAILS)) viewState.hideDetails()
        if (!availableActions.contains(OrderMenuView.Action.EDIT)) viewState.hideEdit()
        if (!availableActions.contains(OrderMenuView.Action.REPEAT)) viewState.hideRepeat()
        if (!availableActions.contains(OrderMenuView.Action.CALL_COURIER)) viewState.hideCallCourier()
        if (!availableActions.contains(OrderMenuView.Action.CANCEL)) viewState.hideCancel()
    }

    /**
     * Each handler passes no order data, so the coordinator learns only which of its callbacks
     * fired.
     */
    fun onDetailsClicked() {
        coordinator.onSelect()
    }

    fun onEditClicked() {
        coordinator.onGoBack()
    }

    fun onRepeatClicked() {
        coordinator.onLoad()
    }

    fun onCallCourierClicked() {
        coordinator.onDelete()
    }

    fun onCancelClicked() {
        coordinator.onAdd()
    }

}

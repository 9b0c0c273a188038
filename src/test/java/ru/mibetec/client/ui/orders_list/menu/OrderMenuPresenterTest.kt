/*
 * Checks the quick-menu presenter with a fixed list of actions. The view adds an action name when
 * its text is set and removes it when that action is hidden, so `shown` ends as the offered
 * actions. Click handlers reach the ListEvents flow, whose methods append the action names the
 * test expects for them.
 */
package ru.mibetec.client.ui.orders_list.menu

import app.ui.resources.OrdersScreenContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.TestStrings

/** C3: the quick menu offers only the order's actions, and a tap reaches the orders flow. */
@RunWith(RobolectricTestRunner::class)
class OrderMenuPresenterTest {
    private val shown = mutableListOf<String>()
    private val tapped = mutableListOf<String>()

    /**
     * Only onAdd and onSelect are checked, through the names "cancel" and "details"; the other
     * mappings are never reached by this test.
     */
    private val flow = object : OrdersScreenContract.ListEvents {
        override fun onLoad() { tapped += "repeat" }
        override fun onAdd() { tapped += "cancel" }
        override fun onSelect() { tapped += "details" }
        override fun onDelete() { tapped += "call" }
        override fun onGoBack() { tapped += "edit" }
    }

    private val view = object : OrderMenuView {
        override fun setDetailsText(string: String) { shown += "details" }
        override fun setEditText(string: String) { shown += "edit" }
        override fun setRepeatText(string: String) { shown += "repeat" }
        override fun setCallCourierText(string: String) { shown += "call" }
        override fun setCancelText(string: String) { shown += "cancel" }
        // `-=` removes the first match and does nothing if the name is absent, so the final list
        // depends on the order of set and hide calls.
        override fun hideDetails() { shown -= "details" }
        override fun hideEdit() { shown -= "edit" }
        override fun hideRepeat() { shown -= "repeat" }
        override fun hideCallCourier() { shown -= "call" }
        override fun hideCancel() { shown -= "cancel" }
    }

    @Test
    fun onlyTheOrdersActionsAreOfferedAndTapsReachTheFlow() {
        val presenter = OrderMenuPresenter(flow, listOf(OrderMenuView.Action.DETAILS, OrderMenuView.Action.CANCEL), TestStrings)
        presenter.attachView(view)
        presenter.onCancelClicked()
        presenter.onDetailsClicked()

        // Only details and cancel survive, in the order their texts were set.
        assertEquals(listOf("details", "cancel"), shown)
        // The flow received cancel and then details, in the same order as the clicks.
        assertEquals(listOf("cancel", "details"), tapped)
    }
}

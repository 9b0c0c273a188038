/*
 * Drives AddressesPresenter with a view and a selection listener that both write into one call
 * log, then checks the whole log in order. The expected order is: the items set on attach, the
 * pick passed on, then collapse and exit.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.TestStrings

/** C12: the order's addresses are offered for the tracking link; a pick goes to the sharer and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class AddressesPresenterTest {
    private val calls = mutableListOf<String>()

    private val view = object : AddressesView {
        override fun setTitle(title: String) = Unit
        override fun setText(text: String) = Unit
        override fun exit() { calls += "exit" }
        // Each item is logged by its toString, so the check also pins the text form of
        // AddressItemView.
        override fun setItems(items: List<AddressItemView>) { calls += items.map { it.toString() } }
        override fun collapse() { calls += "collapse" }
    }

    @Test
    fun aPickedAddressIsSharedAndTheSheetCloses() {
        val presenter = AddressesPresenter(TestStrings, listOf(1 to "Pickup street 1", 2 to "Drop street 2"))
        presenter.attachListener(object : ItemSelectionListener { override fun onItemSelected(index: Int) { calls += "picked $index" } })
        presenter.attachView(view)
        // Index 1 reaches the listener unchanged, and then the view collapses.
        presenter.onAddressSelected(1)
        // The finished collapse ends the sheet with exit.
        presenter.onSheetCollapsed()

        assertEquals(listOf("AddressItemView(number=1, address=Pickup street 1)", "AddressItemView(number=2, address=Drop street 2)",
            "picked 1", "collapse", "exit"), calls)
    }
}

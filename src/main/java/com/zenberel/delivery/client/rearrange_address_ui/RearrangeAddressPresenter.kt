/*
 * Keeps the working order of the addresses as a list of item views and renumbers that list after
 * every move or delete. items is built from the constructor list, changed by moveItem and
 * confirmDelete, and turned back into Address values by saveOrder, which hands them to the
 * listener. Deleting takes two calls: requestDelete remembers the item and asks the view to
 * confirm, then confirmDelete removes it or clearSelection drops it.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView.Parameters
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItemView
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class RearrangeAddressPresenter(
    private val addresses: List<Parameters.Address>,
    private val strings: StringProvider,
    private val listener: (List<Parameters.Address>) -> Unit,
) : BaseMoxyPresenter<RearrangeAddressView>() {

    private val items = mutableListOf<RearrangeAddressItemView>()

    private var selectedItem: RearrangeAddressItemView? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringIds.rearrangeAddressTitle))
        viewState.setActionText(strings.getString(StringIds.rearrangeAddressAction))
        loadAddresses()
    }

    fun loadAddresses() {
        // Delete is visible only when there are more than two addresses, so 3 gives true and 2
        // gives false. A null address shows the fallback text.
        items += addresses.mapIndexed { index, address ->
            RearrangeAddressItemView(
                originalIndex = index,
                index = index,
                title = address.address ?: strings.getString(StringIds.rearrangeAddressNoAddress),
                isDeleteVisible = addresses.size > 2
            )
        }
        viewState.showItems(items.toList())
    }

    fun moveItem(from: Int, to: Int) {
        // Removing and then inserting matches the visible drag: [A,B,C,D] with from 0 and to 2
        // becomes [B,C,A,D], and each index is rewritten as 0 to 3.
        val item = items.removeAt(from)
        items.add(to, item)
        items.forEachIndexed { i, it ->
            it.index = i
        }
        viewState.showItems(items)
        viewState.refreshItems()
    }

    fun saveOrder() {
        // The address text comes from the constructor list by originalIndex, so a null stays null
        // instead of becoming the fallback title. Deleted items are left out.
        val addresses = items.map {
            Parameters.Address(
                originalIndex = it.originalIndex,
                index = it.index,
                address = this.addresses[it.originalIndex].address
            )
        }
        listener.invoke(addresses)
    }

    fun clearSelection() {
        selectedItem = null
    }

    fun confirmDelete() {
        val selectedItem = this.selectedItem ?: return
        // Matches on originalIndex, which stays fixed while positions change.
        items.removeAll { it.originalIndex == selectedItem.originalIndex }

        items.forEachIndexed { i, it ->
            it.index = i
            // Recomputed from the new size, so going from 3 items to 2 turns isDeleteVisible off
            // on every remaining row.
            it.isDeleteVisible = items.size > 2
        }
        viewState.showItems(items)
        viewState.refreshItems()
        this.selectedItem = null
    }

    fun requestDelete(itemView: RearrangeAddressItemView) {
        selectedItem = itemView
        viewState.showDeleteConfirmation(
            message = strings.getString(StringIds.rearrangeAddressDeleteMessage),
            okText = strings.getString(StringIds.rearrangeAddressDeleteConfirm),
            cancelText = strings.getString(StringIds.rearrangeAddressDeleteCancel)
        )
    }
}

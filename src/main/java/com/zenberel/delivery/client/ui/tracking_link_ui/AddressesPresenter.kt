/*
 * Maps the address pairs to list items on first attach and turns a selection or a content tap into
 * a collapse. The view reports the finished collapse back, and that triggers exit.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import moxy.InjectViewState
import ru.mibetec.base.mvp.BaseMvpPresenter
import app.res.StringIds
import strings.StringProvider

@InjectViewState
class AddressesPresenter(
    private val strings: StringProvider,
    private val addresses: List<Pair<Int, String>>
) : BaseMvpPresenter<AddressesView>() {
    private var listener: ItemSelectionListener? = null

    /**
     * If no listener has been attached yet, only the collapse happens.
     */
    fun onAddressSelected(position: Int) {
        listener?.onItemSelected(position)
        viewState.collapse()
    }

    fun onSheetCollapsed() {
        viewState.exit()
    }

    fun onRefreshClicked() {
        viewState.collapse()
    }

    fun attachListener(listener: ItemSelectionListener) {
        this.listener = listener
    }

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(StringIds.addressesTitle))
        viewState.setText(strings.getString(StringIds.addressesText))

        val items = addresses.map { (number, address) -> AddressItemView(number, address) }
        viewState.setItems(items)
    }
}

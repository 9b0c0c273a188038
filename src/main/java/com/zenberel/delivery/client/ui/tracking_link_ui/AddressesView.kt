package com.zenberel.delivery.client.ui.tracking_link_ui

import moxy.MvpView

/**
 * Выбор из списка строк с заголовком и подзаголовком.
 */
interface AddressesView : MvpView {
    fun setTitle(text: String)

    fun setText(text: String)

    fun setItems(items: List<AddressItemView>)

    /**
     * Collapsing does not dismiss directly; the fragment exits once the panel leaves expanded.
     */
    fun collapse()

    fun exit()
}

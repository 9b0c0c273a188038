package com.zenberel.delivery.client.ui.tracking_link_ui

/**
 * Interface of object that can handle selected position after choosing item in presenter.
 */
interface ItemSelectionListener {
    /**
     * Position is the index in the list passed to the sheet.
     */
    fun onItemSelected(position: Int)
}

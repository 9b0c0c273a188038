/*
 * Defines the Moxy view contract. With AddToEndSingle, the view state keeps only the latest call
 * of each command and replays it to a reattached view. Parameters carries the original addresses
 * inside the fragment arguments. In each Address, originalIndex is the starting position and index
 * is the position after rearranging.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Parcelable
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItemView
import kotlinx.parcelize.Parcelize
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface RearrangeAddressView : MvpView {

    @AddToEndSingle
    fun setTitle(title: String)

    @AddToEndSingle
    fun showDeleteConfirmation(message: String, okText: String, cancelText: String);

    @AddToEndSingle
    fun setActionText(text: String)

    @AddToEndSingle
    fun showItems(items: List<RearrangeAddressItemView>)

    @AddToEndSingle
    fun refreshItems()

    @Parcelize
    data class Parameters(
        val originalOrderedAddresses: ArrayList<Address>
    ) : Parcelable {
        @Parcelize
        data class Address(
            val originalIndex: Int,
            val index: Int,
            val address: String?,
        ) : Parcelable
    }
}

/*
 * Compares two snapshots of the payment methods list for DiffUtil, so the adapter updates only the
 * rows that changed.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import androidx.recyclerview.widget.DiffUtil

class PaymentMethodsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    // Bank cards are the same item when their ids match; everything else is compared by equality.
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        if (oldList[oldItemPosition] is PaymentMethodItem.BankCard && newList[newItemPosition] is PaymentMethodItem.BankCard) {
            (oldList[oldItemPosition] as PaymentMethodItem.BankCard).id == (newList[newItemPosition] as PaymentMethodItem.BankCard).id
        } else {
            // Non-card rows have no id, so one whose fields change counts as removed and re-added,
            // not updated.
            oldList[oldItemPosition] == newList[newItemPosition]
        }

    /**
     * Data-class equality covers every field, so a card with the same id but a new title is
     * rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}

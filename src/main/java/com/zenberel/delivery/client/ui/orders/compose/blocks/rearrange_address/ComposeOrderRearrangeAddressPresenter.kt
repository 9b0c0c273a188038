/*
 * Drives the reorder-addresses block. It sets the title once, builds the list the panel shows from
 * the form's current addresses, and turns the panel's result into an old-to-new index map passed
 * to form.reorderAddresses. The same view model object is produced for any settings, data or
 * calculation.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import app.res.StringIds
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import strings.StringProvider

class ComposeOrderRearrangeAddressPresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
) :
    MvpComposeOrderBlockPresenter<ComposeOrderRearrangeAddressView, ComposeOrderRearrangeAddressViewModel>(form) {
    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
    ) = ComposeOrderRearrangeAddressViewModel

    override fun bindViewModel(viewModel: ComposeOrderRearrangeAddressViewModel) {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setText(strings.getString(StringIds.REARRANGE_ADDRESSES_TITLE))
    }

    fun openRearrangeScreen() {
        // Every address, blank ones included, starts with index and originalIndex both equal to
        // its position in the form.
        val addresses = form.currentState.addresses.mapIndexed { index, address ->
            RearrangeAddressView.Parameters.Address(
                index = index,
                originalIndex = index,
                address = address.address,
            )
        }
        form.analytics.trackRetry()
        viewState.showRearrangeAddress(addresses)
    }

    fun applyRearrangedAddresses(rearrangedAddresses: List<RearrangeAddressView.Parameters.Address>) {
        viewState.closeRearrangeAddress()
        // Removal is judged against non-blank addresses only. For example, three addresses with
        // one blank count as two, so returning a single address means one was removed.
        val isAddressesRemoved = rearrangedAddresses.size < form.currentState.addresses.count { !it.address.isNullOrBlank() }
        if (isAddressesRemoved) form.analytics.trackResume()
        if (rearrangedAddresses.any { it.index != it.originalIndex } || isAddressesRemoved) {
            form.analytics.trackBack()
        }
        // Original position of each address mapped to its new position
        val addressesOrder = buildMap {
            // A repeated originalIndex keeps the last new index. For example, [(0, from 2), (1,
            // from 0)] gives {2→0, 0→1}.
            for (address in rearrangedAddresses) {
                put(address.originalIndex, address.index)
            }
        }
        form.reorderAddresses(oldIndexToNewIndex = addressesOrder, hasWeightFee = false)
    }
}

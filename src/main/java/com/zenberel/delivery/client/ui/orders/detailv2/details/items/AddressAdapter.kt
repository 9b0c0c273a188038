package com.zenberel.delivery.client.ui.orders.detailv2.details.items

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.AddressViewItem
import com.zenberel.delivery.client.ui.orders.detailv2.details.items.address.addressDelegate
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.PhraseColorizer

/** The address list of the order details: one expandable row per address. */
class AddressAdapter(
    priceColorizer: PhraseColorizer,
    onShowMore: (AddressViewItem) -> Unit,
    onShowLess: (AddressViewItem) -> Unit,
    onViewMap: (AddressViewItem) -> Unit,
    onViewPhoneNumber: (AddressViewItem) -> Unit,
    updateBottomSheetPosition: () -> Unit,
) : ListDelegationAdapter<List<AdapterItem>>(
    addressDelegate(priceColorizer, onShowMore, onShowLess, onViewMap, onViewPhoneNumber, updateBottomSheetPosition)
)

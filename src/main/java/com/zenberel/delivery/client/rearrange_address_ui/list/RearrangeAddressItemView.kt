/*
 * One address row: index is the mutable display position, and originalIndex stays fixed.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import ru.mibetec.base.ui.adapter.AdapterItem

data class RearrangeAddressItemView(
    val originalIndex: Int,
    var index: Int,
    val title: String,
    var isDeleteVisible: Boolean,
): AdapterItem

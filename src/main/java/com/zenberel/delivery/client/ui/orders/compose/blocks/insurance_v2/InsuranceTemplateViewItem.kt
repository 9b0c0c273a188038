/*
 * One template row: its title, its template code and whether it is selected.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import ru.mibetec.base.ui.adapter.AdapterItem

data class InsuranceTemplateViewItem(
    val title: String,
    val templateCode: String,
    val selected: Boolean
) : AdapterItem

/*
 * Holds display-ready data for one order form type option: formatted price strings, a description,
 * and mutable selection and surge-visibility flags.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import ru.mibetec.base.model.order.OrderFormType

data class FormTypeViewItem(
    val formType: OrderFormType,
    val title: String,
    val price: String?,
    val unDiscountedPrice: String? = null,
    var isSelected: Boolean? = false,
    var isSurgePriceVisible: Boolean? = false,
    val description: String?
)

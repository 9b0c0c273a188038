/*
 * Title, subtitle and badge are all non-null Strings; equality compares all three together.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

data class FormTypeUnavailableViewModel(
    val title: String,
    val subtitle: String,
    val badge: String
) : ComposeOrderBlockViewModel

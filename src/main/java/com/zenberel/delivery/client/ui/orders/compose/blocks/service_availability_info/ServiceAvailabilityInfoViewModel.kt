/*
 * Holds one text; two models with the same text are equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel

data class ServiceAvailabilityInfoViewModel(val text: String) : ComposeOrderBlockViewModel

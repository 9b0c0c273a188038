/*
 * Holds what the GSTIN screen shows: fixed label texts, the user's current input, and whether a
 * save is in progress.
 */
package com.zenberel.delivery.client.ui.orders.gst

data class SelfAddGstinViewState(
    val title: String,
    val info: String,
    val gstNumber: String = "",
    val gstNumberError: String = "",
    val invoiceEmail: String = "",
    val invoiceEmailError: String = "",
    val gstNumberHint: String,
    val invoiceEmailHint: String,
    val invoiceEmailCaption: String,
    val saveButtonText: String,
    val isSavingData: Boolean? = false
)

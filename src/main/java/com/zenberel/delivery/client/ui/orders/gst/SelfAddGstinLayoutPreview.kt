package com.zenberel.delivery.client.ui.orders.gst

import androidx.compose.runtime.Composable

// Sample screen content with fixed texts and no-op callbacks
val selfAddGstinLayoutPreview: @Composable () -> Unit = {
    SelfAddGstinView(
        state = SelfAddGstinViewState(
            title = "Claim 18% GST back",
            info = "Add your GSTIN to receive invoices and claim an input tax credit. \n\nEdit this anytime in <b>Profile → My info</b>.",
            gstNumberHint = "GSTIN",
            invoiceEmailHint = "Invoice email (optional)",
            invoiceEmailCaption = "We will send invoices to this email. Or you can find them in the Documents section within each order.",
            saveButtonText = "Save"
        ),
        onGstinChanged = {},
        onInvoiceEmailChanged = {},
        onSaveButtonClicked = {}
    )
}

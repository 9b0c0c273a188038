/*
 * Renders the form for adding a GSTIN and an invoice email: a title, an HTML info text, the two
 * fields, a caption and a save button, stacked in one column that scrolls as a whole. Data flows
 * one way: SelfAddGstinViewState supplies every string, and the three callbacks carry edits and
 * the save tap back to the caller. The preview at the end fills the state with sample strings and
 * no-op callbacks.
 */
package com.zenberel.delivery.client.ui.orders.gst

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.LinkableText
import com.talledor.base.ui.compose.components.TextField
import com.talledor.base.ui.compose.theme.Theme
import app.design.Design

/**
 * Stateless screen: every text comes from state, and edits and the save tap go out only through
 * the callbacks, so the caller must feed updated state back in for typed text to appear.
 */
@Composable
internal fun SelfAddGstinView(
    state: SelfAddGstinViewState,
    onGstinChanged: (String) -> Unit,
    onInvoiceEmailChanged: (String) -> Unit,
    onSaveButtonClicked: () -> Unit
) {
    // remember keeps one scroll state across recompositions, so the column holds its offset when
    // new state arrives on each keystroke; a ScrollState created here without remember would
    // return to the top on every recomposition.
    val scrollState = rememberScrollState()
    // This can be null when no software keyboard controller is available, so each hide call uses a
    // safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The column scrolls vertically and is padded for the status bar and the keyboard, so a long
    // info text and the lower fields stay reachable while the keyboard is open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .statusBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title and the caption wrap their text and are centered by the column's alignment,
        // while the info text, both fields and the button fill the width. The 16dp padding on all
        // sides spaces the title from the status bar inset added to the column.
        Text(
            text = state.title,
            style = Design.typography.titleStyles.tertiaryStyle.copy(
                color = Design.colors.textPrimary
            ),
            modifier = Modifier
                .padding(16.dp)
        )
        // Link taps do nothing here, so any links in the info text render in the accent colour but
        // act as plain text.
        Design.LinkableText(
            html = state.info,
            linkColor = Design.colors.link,
            style = Design.typography.bodyStyles.primaryStyle.copy(
                color = Design.colors.textPrimary
            ),
            onLinkClicked = {},
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
        )
        // Pressing Next on the keyboard here only moves focus to the email field, because onDone
        // is never triggered while the IME action is Next.
        Design.TextField(
            value = state.gstNumber,
            onValueChange = onGstinChanged,
            label = state.gstNumberHint,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
        )
        // Only this field's IME action is Done, so its onDone handler is the one that hides the
        // keyboard from the keyboard itself.
        Design.TextField(
            value = state.invoiceEmail,
            onValueChange = onInvoiceEmailChanged,
            label = state.invoiceEmailHint,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ),
        )
        // Its 16dp padding sets the gap below the email field and above the save button, while the
        // two fields are separated only by their own 8dp and 3dp top padding.
        Text(
            text = state.invoiceEmailCaption,
            style = Design.typography.captionStyles.primaryStyle.copy(
                color = Design.colors.textSecondary
            ),
            modifier = Modifier
                .padding(16.dp),
        )
        // The keyboard is hidden before the save callback runs, so whatever the callback shows
        // next is not covered by it.
        Design.Button(
            text = state.saveButtonText,
            onClick = {
                keyboardController?.hide()
                onSaveButtonClicked()},
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}

/**
 * Preview only, with both fields empty and a long info text to check the scrolling layout.
 */
@Composable
private fun SelfAddGstinViewPreview() {
    // Wrapped in Design.Theme because the screen reads its colors and type styles from Design.
    Design.Theme {
        // With no-op callbacks the fields stay empty even when typed into: onValueChange feeds
        // nothing back into the state, so each recomposition shows the same empty strings, as the
        // stateless contract requires.
        SelfAddGstinView(
            state = SelfAddGstinViewState(
                title = "SelfAddGSTIN Title",
                info = "SelfAddGSTIN What is GSTIN? GSTIN is a unique 15-digit registration number provided to taxpayers under the Goods and Services Tax in India. It is used for identifying and monitoring supply movement for indirect taxes. GSTIN is issueduniqueGST Certificate by the Common GST Network standardsVault when a taxpayer registers for GST.  SelfAddGSTIN What is GSTIN? GSTIN is a unique 15-digit registration number provided to taxpayers under the Goods and Services Tax in India. It is used for identifying and monitoring supply movement for indirect taxes. GSTIN is issued when a taxpayer registers for GST. The format of a GSTIN contains the following elements: State Code (first two digits), PAN (next ten digits), entity code (13th character), blank (14th character, reserved for future use), checksum digit (15th character). Think about your feet.",
                gstNumber = "",
                gstNumberHint = "SelfAddGSTIN",
                invoiceEmail = "",
                invoiceEmailHint = "Invoice Email",
                invoiceEmailCaption = "Note",
                saveButtonText = "Save"
            ),
            onGstinChanged = {},
            onInvoiceEmailChanged = {},
            onSaveButtonClicked = {}
        )
    }
}

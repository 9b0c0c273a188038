/*
 * Renders the profile editing screen from the single state flow of ProfileEditViewModel and sends
 * every text change and click back to the view model as a method reference. Edits therefore do not
 * change the screen directly: the view model must emit a new state, which recomposes the layout
 * with the updated values. The toolbar stays fixed at the top, while the fields and the account
 * buttons scroll beneath it. The middle-name, tax and password controls appear only when flags in
 * the state allow them. The previews draw the toolbar and a few fields from fixed sample values,
 * with no view model.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.TextField
import com.talledor.base.ui.compose.components.TopAppBar
import com.talledor.base.ui.compose.theme.Theme
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewState

import app.design.Design

@Composable
fun ProfileEditLayout(
    viewModel: ProfileEditViewModel,
    phoneVisualTransformation: PhoneVisualTransformation
) {
    // Each new state emitted by statesFlow triggers recomposition, and the whole screen reads from
    // this one snapshot so all fields stay consistent with each other within a frame.
    val viewState = viewModel.statesFlow.collectAsState().value

    Column(modifier = Modifier) {
        Toolbar(
            toolbarState = viewState.toolbarState,
            submitClick = viewModel::submitClick,
            backClick = viewModel::onBackClick
        )

        // rememberScrollState keeps the scroll offset across recompositions. Only start padding is
        // set here, so text fields reach the right edge; the end padding is added on the button
        // column below.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = Design.dimensions.screenPadding)) {

            Design.TextField(
                value = viewState.firstnameFieldState.text,
                onValueChange = viewModel::onFirstNameChanged,
                modifier = Modifier.fillMaxWidth(),
                label = viewState.firstnameFieldState.hint)

            // When isVisible is false the field is left out of the composition entirely, not just
            // hidden, so it takes no space.
            if (viewState.middleNameFieldState.isVisible) {
                Design.TextField(
                    value = viewState.middleNameFieldState.text,
                    onValueChange = viewModel::onMiddleNameChanged,
                    modifier = Modifier.fillMaxWidth(),
                    label = viewState.middleNameFieldState.hint)
            }

            Design.TextField(
                value = viewState.lastNameFieldState.text,
                onValueChange = viewModel::onLastNameChanged,
                modifier = Modifier.fillMaxWidth(),
                label = viewState.lastNameFieldState.hint)

            // The phone field has no label; the transformation only changes how the text is
            // displayed, so onPhoneChanged still receives the text as the field holds it.
            Design.TextField(
                value = viewState.phoneFieldState.text,
                onValueChange = viewModel::onPhoneChanged,
                modifier = Modifier.fillMaxWidth(),
                visualTransformation = phoneVisualTransformation)

            Design.TextField(
                value = viewState.emailFieldState.text,
                onValueChange = viewModel::onEmailChanged,
                modifier = Modifier.fillMaxWidth(),
                error = viewState.emailFieldState.error,
                label = viewState.emailFieldState.hint,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))

            // The comparison with true means both a null and a false flag hide these fields. Their
            // field states are nullable, so a missing state falls back to empty text and label and
            // no error.
            if (viewState.isGstinEnabled == true) {
                Design.TextField(
                    value = viewState.gstinFieldState?.text ?: "",
                    onValueChange = viewModel::onTaxNumberChanged,
                    modifier = Modifier.fillMaxWidth(),
                    error = viewState.gstinFieldState?.error,
                    label = viewState.gstinFieldState?.hint ?: "",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text))
                Design.TextField(
                    value = viewState.invoiceEmailFieldState?.text ?: "",
                    onValueChange = viewModel::onCompanyNameChanged,
                    modifier = Modifier.fillMaxWidth(),
                    error = viewState.invoiceEmailFieldState?.error,
                    label = viewState.invoiceEmailFieldState?.hint ?: "",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text))
            }

            // Top padding of 8.dp separates the buttons from the last field, and the end padding
            // matches the screen padding that the outer column only applies at the start.
            Column(
                modifier = Modifier.padding(
                    top = 8.dp,
                    end = Design.dimensions.screenPadding
                )
            ) {
                // The delete-account button below has no visibility flag and is always shown,
                // while this one depends on its state.
                if (viewState.changePasswordButtonState.isVisible) {
                    Design.Button(
                        text = viewState.changePasswordButtonState.text,
                        onClick = viewModel::changePasswordClick,
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonStyle.flat
                    )
                }

                Design.Button(
                    text = viewState.deleteAccountButtonText,
                    onClick = viewModel::deleteAccountClick,
                    modifier = Modifier.fillMaxWidth(),
                    style = ButtonStyle.flat
                )
            }
        }
    }
}

/**
 * The back button is always shown. The save button and the progress indicator are controlled by
 * separate flags, so either one, both or neither may appear at the same time.
 */
@Composable
private fun Toolbar(
    modifier: Modifier = Modifier,
    toolbarState: ProfileEditViewState.ToolbarState,
    submitClick: () -> Unit,
    backClick: () -> Unit
) {
    Design.TopAppBar(
        modifier = modifier,
        isBackButtonVisible = true,
        onBackButtonPressed = backClick,
        title = toolbarState.screenTitle,
        buttons = {
            if (toolbarState.isSaveButtonVisible) {
                // fillMaxHeight makes the button as tall as the bar, and wrapContentHeight then
                // centres its content vertically within that height.
                Design.Button(
                    text = toolbarState.saveButtonText,
                    onClick = submitClick,
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentHeight(),
                    style = ButtonStyle.flat
                )
            }

            if (toolbarState.isProgressbarVisible) {
                // With a 48.dp box and 12.dp padding on each side, the drawn ring is 48 − 2 × 12 =
                // 24.dp across, inside a 48.dp slot.
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(48.dp)
                        .height(48.dp)
                        .padding(12.dp),
                )
            }
        }
    )
}

// region Preview
@Preview(showBackground = true)
@Composable
private fun PreviewToolbar() {
    // The preview sets both flags to true, so the save button and the spinner are drawn side by
    // side.
    Design.Theme {
        Toolbar(
            toolbarState = ProfileEditViewState.ToolbarState(
                screenTitle = "Personal Details",
                saveButtonText = "Save",
                isSaveButtonVisible = true,
                isProgressbarVisible = true
            ),
            submitClick = {},
            backClick = {}
        )
    }
}
/**
 * Draws fixed sample text fields without the toolbar, the view model or the optional fields, to
 * check the field styling on its own.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewContent() {
    Design.Theme {
        Column {
            Design.TextField(
                value = "First name",
                label = "Your first name",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth()
            )
            Design.TextField(
                value = "Last name",
                label = "Your last name",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth()
            )
            Design.TextField(
                value = "Email",
                label = "Email address",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
// endregion

/*
 * Draws a reset-password screen in Compose from one ResetPasswordViewState, with a top bar above a
 * column of phone number, code and password fields, error text, a progress spinner and action
 * buttons. The composables keep no state of their own. Every value shown is read from the state,
 * and every edit or click goes out through a callback lambda, so field text changes only when the
 * caller passes back an updated state. ResetPasswordLayout adds the theme and top bar around
 * ResetPasswordView, and the preview draws the view alone.
 */
package ru.mibetec.model.reset_password

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.TextField
import com.talledor.base.ui.compose.components.TopAppBar
import com.talledor.base.ui.compose.theme.Theme

import app.design.Design

import com.zenberel.delivery.client.R

/**
 * Handles the back press in the top bar and passes the other four callbacks on by position.
 * onPasswordChanged and onVerificationCodeChanged have the same function type, so swapping them
 * here would still compile but would send each field's text to the wrong handler.
 */
@Composable
fun ResetPasswordLayout(
    state: ResetPasswordViewState,
    onPasswordChanged: (passwordText: String) -> Unit,
    onVerificationCodeChanged: (codeText: String) -> Unit,
    onChangePasswordClicked: (String, String) -> Unit,
    onResendCodeClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Theme wrapper
    Design.Theme {
        // Fills the whole screen, with the top bar first and the form below it.
        Column(modifier = Modifier.fillMaxSize()) {
            // Top bar
            Design.TopAppBar(
                title = state.title,
                onBackClicked = onBackPressed
            )

            // Reset password view
            ResetPasswordView(
                state,
                onPasswordChanged,
                onVerificationCodeChanged,
                onChangePasswordClicked,
                onResendCodeClicked
            )
        }
    }
}

/**
 * Takes no back callback because it has no top bar. Both fields use ImeAction.Done, and their Done
 * action only hides the keyboard; it does not submit the form.
 */
@Composable
fun ResetPasswordView(
    state: ResetPasswordViewState,
    onPasswordChanged: (passwordText: String) -> Unit,
    onVerificationCodeChanged: (codeText: String) -> Unit,
    onChangePasswordClicked: (String, String) -> Unit,
    onResendCodeClicked: () -> Unit
) {
    // Centring matters only for the children that do not fill the width: the progress box, the
    // hint text and the change-password button.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {

        // Phone number TextView
        Text(
            text = state.phoneNumber ?: "",
            fontSize = 16.sp,
            color = Color.Black,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth()
        )

        // Text Fields
        val keyboardController = LocalSoftwareKeyboardController.current

        // Code field
        Design.TextField(
            value = state.code,
            onValueChange = onVerificationCodeChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            placeholder = stringResource(id = R.string.reset_password_code_hint),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        )

        // Password field
        Design.TextField(
            value = state.password,
            onValueChange = onPasswordChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            placeholder = stringResource(id = R.string.reset_password_password_hint),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            trailingIcon = {
                if (state.passwordError.isNotEmpty()) {
                    // Shown only while passwordError is non-empty, so an empty string means no
                    // error.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_error),
                        contentDescription = "Error",
                        tint = Design.colors.error
                    )
                }
            }
        )

        // Password error TextView
        Text(
            text = state.passwordError,
            color = Design.colors.error,
            style = Design.typography.typography.body1,
            textAlign = TextAlign.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, end = 16.dp)
        )

        // Progress bar
        Box(modifier = Modifier.size(24.dp)) {
            // The 24dp box is always laid out, so showing or hiding the spinner never shifts the
            // views below it.
            if (state.showProgress) {
                // fillMaxSize makes the indicator fill the 24dp box.
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                )
            }
        }

        // Text above the change password button
        Text(
            text = stringResource(id = R.string.reset_password_send),
            fontSize = 10.sp,
            color = Color.Cyan,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
        )

        // Actions
        Design.Button(
            onClick = {
                onChangePasswordClicked(state.password, state.code)
                keyboardController?.hide()
            },
            modifier = Modifier
                .padding(top = 16.dp)
        ) {
            // The click handler above passes state.password first and state.code second, matching
            // the (String, String) order of onChangePasswordClicked, and then hides the keyboard.
            Text(text = stringResource(id = R.string.reset_password_change_password))
        }

        // Groups the resend button and the rules text. Each has its own visibility flag, so
        // either, both or neither may appear.
        Column(
            modifier = Modifier.padding(top = 16.dp)
        ) {

            // Resend Sms button
            if (state.resendSmsButtonVisible) {
                // Unlike the change-password button, this one fills the width inside 16dp side
                // padding.
                Design.Button(
                    onClick = onResendCodeClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = ButtonStyle.primary
                ) {
                    // Clicking only calls onResendCodeClicked; any timing or limit on resending is
                    // decided outside this view.
                    Text(text = stringResource(id = R.string.reset_password_resend_code))
                }
            }

            // Resend rules text View
            if (state.resendRulesTextViewVisible) {
                // Centred caption text whose content comes entirely from state.resendRules.
                Text(
                    text = state.resendRules,
                    color = Color.Black,
                    style = Design.typography.typography.caption,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 2.dp
                        )
                )
            }
        }
    }
}

/**
 * Previews only the form, inside the theme, with no top bar.
 */
@Preview(showBackground = true)
@Composable
fun ResetPasswordViewPreview() {
    // The theme wrapper is needed so that Design.colors and Design.typography resolve as they do
    // at runtime.
    Design.Theme {
        // phoneNumber = null exercises the ?: fallback, so the phone text renders as an empty
        // string. The callbacks do nothing, so typing in an interactive preview never changes the
        // fields.
        ResetPasswordView(
            state = ResetPasswordViewState(title = "", phoneNumber = null),
            onPasswordChanged = {},
            onVerificationCodeChanged = {},
            onChangePasswordClicked = { _, _ -> },
            onResendCodeClicked = {}
        )
    }
}

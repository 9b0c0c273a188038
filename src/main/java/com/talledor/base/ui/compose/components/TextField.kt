/*
 * Design-system wrapper around the material TextField that adds error semantics and an error
 * caption, stacked under the field in a Column.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.design.Design

/**
 * One-line input field of the design system: a material field with an optional label and
 * placeholder; a non-null [error] marks the field as erroneous and is shown below it.
 */
@Composable
fun Design.TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The Column stacks the field and its caption; singleLine is fixed rather than a parameter, so
    // every field here is one line.
    Column {
        // The caller's modifier goes on the field, not on the Column, so its size or padding does
        // not cover the error caption. Semantics gets the error flag and the error text, or an
        // empty string when there is no error.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.semantics(properties = TextFieldSemanticsLambda(error != null, error.orEmpty())),
            enabled = enabled,
            label = label?.let { decoratedLabelTextLambda(it) },
            placeholder = placeholder?.let { decoratedPlaceholderTextLambda(it) },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = error != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
        )
        // Any non-null error counts, even an empty string: it marks the field as erroneous and
        // adds a blank caption row.
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = Design.colors.error,
                style = Design.typography.captionStyles.primaryStyle,
            )
        }
    }
}

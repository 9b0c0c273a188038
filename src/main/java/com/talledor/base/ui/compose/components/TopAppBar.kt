/*
 * Draws a flat top app bar in two overloads. The first turns a nullable back handler and a list of
 * action slots into the second's visibility flag, callback and single buttons slot. The second
 * lays out an optional back icon, the title, a flexible spacer and a row of buttons inside a
 * Material TopAppBar.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.design.Design
import com.zenberel.delivery.client.R

import com.talledor.base.ui.compose.theme.Theme

@Composable
@Preview
fun PreviewTopAppBar() {
    Design.Theme {
        Design.TopAppBar(title = "Заголовок Страницы")
    }
}

@Composable
fun Design.TopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    actions: List<@Composable RowScope.() -> Unit> = emptyList(),
    onBackClicked: (() -> Unit)? = null
) {
    // The back button shows only when a handler is passed; the no-op fallback just fills the
    // non-null parameter.
    Design.TopAppBar(
        modifier = modifier,
        isBackButtonVisible = onBackClicked != null,
        onBackButtonPressed = onBackClicked ?: {},
        title = title,
        buttons = {
            actions.forEach { action -> action() }
        }

    )
}

@Composable
fun Design.TopAppBar(
    modifier: Modifier = Modifier,
    isBackButtonVisible: Boolean,
    onBackButtonPressed: () -> Unit = {},
    title: String,
    buttons: @Composable RowScope.() -> Unit = {}
) {
    // Height is at least 56dp and elevation is zero, so the bar stays flat on the background
    // colour.
    androidx.compose.material.TopAppBar(
        modifier = modifier.heightIn(min = 56.dp),
        backgroundColor = Design.colors.background,
        elevation = 0.dp,
    ) {
        if (isBackButtonVisible) {
            Design.IconButton(
                modifier = Modifier.width(48.dp).fillMaxHeight(),
                iconRes = R.drawable.ic_back,
                onClick = { onBackButtonPressed() },
                tint = IconTint.PRIMARY,
            )
            Spacer(modifier = Modifier.width(4.dp))
        } else {
            // With no back icon, a 16dp gap insets the title; with one, the 48dp icon and a 4dp
            // gap do.
            Spacer(modifier = Modifier.width(16.dp))
        }
        Text(
            text = title, style = Design.typography.derivedStyles.alternateBodyStyle, color = Design.colors.neutralWhite
        )
        // The weighted spacer takes all leftover width, pushing the button row to the end.
        Spacer(modifier = Modifier.weight(1f))
        Row(content = buttons)
    }
}

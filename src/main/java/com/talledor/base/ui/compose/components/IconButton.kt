/*
 * Wraps the Material IconButton so that its content is always a Design.Icon built from a drawable
 * resource and an IconTint. Click handling, the enabled state and the interaction source are
 * passed straight through. The default interaction source is remembered, so it survives
 * recomposition at each call site. The icon resource follows the defaulted parameters, so callers
 * have to pass it by name. The preview shows a normal button, a disabled button and a LINK-tinted
 * button side by side.
 */
package com.talledor.base.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenberel.delivery.client.R
import com.talledor.base.ui.compose.theme.Theme
import app.design.Design

@Composable
fun Design.IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    @DrawableRes iconRes: Int,
    tint: IconTint = IconTint.PRIMARY,
) {
    // The tint is applied to the drawn icon inside the button, not to the button itself.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        content = {
            Design.Icon(resourceId = iconRes, tint = tint)
        }
    )
}

@Preview
@Composable
fun PreviewIconButton() {
    Design.Theme {
        with(Design) {
            Row(Modifier.padding(16.dp)) {
                // This source is created without remember and is shared by all three preview
                // buttons.
                val interactionSource = MutableInteractionSource()
                IconButton(
                    iconRes = R.drawable.ic_arrow_drop_down_24,
                    onClick = {},
                    interactionSource = interactionSource
                )
                IconButton(
                    iconRes = R.drawable.ic_arrow_drop_down_24,
                    onClick = {},
                    interactionSource = interactionSource,
                    enabled = false
                )
                IconButton(
                    iconRes = R.drawable.ic_arrow_drop_down_24,
                    onClick = {},
                    interactionSource = interactionSource,
                    tint = IconTint.LINK
                )
            }
        }
    }
}

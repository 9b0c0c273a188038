/*
 * Builds a clickable icon button from two nested boxes: the outer one enforces a minimum touch
 * target, handles clicks and shows an unbounded ripple, and the inner one draws the image, faded
 * when disabled. The private minimumTouchTargetSize modifier takes the target size from the
 * platform view configuration when Material's touch-target enforcement is on, and otherwise falls
 * back to a fixed 48dp. A preview composes one button inside the app theme.
 */
package com.talledor.base.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenberel.delivery.client.R
import com.talledor.base.ui.compose.theme.Theme
import app.design.Design

@Composable
fun Design.ImageButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    @DrawableRes resourceId: Int,
) {
    // The size modifier comes before clickable, so the clickable area covers the whole enforced
    // target even when the image is smaller. The ripple is unbounded with a 24dp radius, a 48dp
    // circle around the centred image.
    Box(
        modifier =
            modifier
                .minimumTouchTargetSize()
                .clickable(
                    interactionSource = interactionSource,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                    indication =
                        ripple(
                            bounded = false,
                            radius = 24.dp,
                        ),
                ),
        contentAlignment = Alignment.Center,
    ) {
        // When disabled, descendants that read LocalContentAlpha see ContentAlpha.disabled; when
        // enabled, they keep the inherited value unchanged.
        CompositionLocalProvider(
            LocalContentAlpha provides
                if (enabled) {
                    LocalContentAlpha.current
                } else {
                    ContentAlpha.disabled
                },
        ) {
            // The alpha modifier fades the image itself, because foundation Image does not read
            // LocalContentAlpha.
            Box(modifier = Modifier.alpha(if (enabled) 1f else ContentAlpha.disabled)) {
                Design.Image(resourceId)
            }
        }
    }
}

@Preview(heightDp = 128, widthDp = 128, apiLevel = 33)
@Composable
internal fun PreviewImageButton() {
    Design.Theme {
        Design.ImageButton({}, resourceId = R.drawable.ic_share_18)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Modifier.minimumTouchTargetSize(): Modifier {
    val size: Modifier
    // requiredSizeIn sets only minimum width and height, so larger content is not clamped; with
    // enforcement off, 48dp is still the minimum.
    if (LocalMinimumTouchTargetEnforcement.current) {
        val minimumTouchTargetSize = LocalViewConfiguration.current.minimumTouchTargetSize
        size =
            requiredSizeIn(
                minimumTouchTargetSize.width,
                minimumTouchTargetSize.height,
            )
    } else {
        size = requiredSizeIn(48.dp, 48.dp)
    }
    return size
}

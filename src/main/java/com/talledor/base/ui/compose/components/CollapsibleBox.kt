/*
 * Renders a collapsible section: a full-width clickable header row holding a title and an arrow
 * icon, followed by content that animates in and out. The stateless overload takes the expanded
 * flag and click callback from its caller. The stateful overload keeps its own flag, starting at
 * true, and flips it on each click before delegating to the stateless one. Arrow rotation and
 * content visibility both read the same expanded value, so they stay in step.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.design.Design
import design.DesignIcons
import com.talledor.base.ui.compose.theme.Theme

/**
 * A box with a clickable header and a rotating arrow icon; the content
 * below the header is shown or hidden with an animation.
 *
 * @param expanded determines if the content should be shown
 * @param onClick a action for [expanded] state change
 * @param headerTitle is shown in header near expand icon
 */
@Composable
fun Design.CollapsibleBox(
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    headerTitle: @Composable () -> Unit,
    content: @Composable () -> Unit
) = Column(modifier = modifier) {
    // Remembered so the same source survives recomposition; pairing it with indication = null
    // makes the header clickable without any ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole header row triggers onClick, not only the icon, and it is at least 44dp tall
    // including the 4dp vertical padding.
    ConstraintLayout(modifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = onClick
        )
        .fillMaxWidth()
        .heightIn(min = 44.dp)
        .padding(vertical = 4.dp)
    ) {
        val (boxRef, iconRef) = createRefs()
        // The title box spans from the parent start to 16dp before the icon with
        // fillToConstraints, so a long title is limited to that width instead of running under the
        // arrow.
        Box(modifier = Modifier.constrainAs(boxRef) {
            start.linkTo(parent.start)
            end.linkTo(iconRef.start, margin = 16.dp)
            top.linkTo(parent.top); bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }) {
            headerTitle()
        }

        // Expanded gives 0 degrees and collapsed gives 180, so the down arrow points up while
        // collapsed; a toggle animates between the two rather than jumping.
        val arrowAngleState by animateFloatAsState(targetValue =
            if (expanded) 0f
            else 180f)

        // The graphicsLayer translation nudges the drawn icon 6dp to the right, converted to
        // pixels with the current density, without changing where the constraints place it.
        Icon(
            DesignIcons.ArrowDown,
            tint = IconTint.PRIMARY,
            modifier = Modifier
                .graphicsLayer(
                    translationX = with(LocalDensity.current) { 6.dp.toPx() }
                )
                .rotate(arrowAngleState)
                .constrainAs(iconRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top); bottom.linkTo(parent.bottom)
                }
        )
    }

    // Content grows downward from its top edge while fading in, and shrinks back toward the top
    // while fading out, so the header above does not move.
    AnimatedVisibility(
        visible = expanded,
        enter = expandVertically(expandFrom = Alignment.Top)
            + fadeIn(),
        exit = shrinkVertically(shrinkTowards = Alignment.Top)
            + fadeOut()
    ) { content() }
}

/**
 * A stateful [CollapsibleBox] with an independent
 * [expanded] state, initially expanded
 *
 * @param headerTitle is shown in header near expand icon
 */
@Composable
fun Design.CollapsibleBox(
    modifier: Modifier = Modifier,
    headerTitle: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Plain remember, so the flag returns to true whenever this composable leaves and re-enters
    // composition.
    var expanded by remember { mutableStateOf(true) }

    CollapsibleBox(
        expanded = expanded,
        onClick = { expanded = !expanded },
        modifier = modifier,
        headerTitle = headerTitle,
        content = content
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PreviewCollapsibleBox() {
    Design.Theme {
        Design.CollapsibleBox(
            headerTitle = { BasicText("Price details") }
        ) { BasicText(text = "Tariff: 40 \$\nWaiting: 40 \$") }
    }
}

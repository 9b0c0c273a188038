/*
 * Shows a popup tooltip beside a rectangle given in window coordinates, with an arrow pointing at
 * that rectangle. BoxWithTooltip records its own window bounds and whether a pointer is held on
 * it, and renders Tooltip over those bounds while the press lasts. Tooltip chooses the side above
 * or below the target, flipping when the preferred side lacks room, and keeps the popup inside the
 * horizontal screen margins. The position provider writes the chosen side and the arrow offset
 * into a remembered shape state during popup layout, and the popup background is drawn with that
 * shape.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.design.Design
import kotlin.math.roundToInt

/**
 * Smallest distance in pixels between the arrow and either tooltip edge, and also an extra shift
 * added to the arrow offset.
 */
val TooltipInset = 12.dp

/**
 * Applied as vertical padding on both sides of the content so that content clears the arrow
 * whichever side it is drawn on.
 */
val ArrowHeight = 6.dp

/**
 * Space between the target edge and the tooltip.
 */
private val TooltipGap = 8.dp

/**
 * Horizontal margin kept from the window edges, also used to cap the tooltip width.
 */
val ScreenMargin = 12.dp

@Composable
fun Design.BoxWithTooltip(
    modifier: Modifier = Modifier,
    preferredPosition: TooltipPosition = TooltipPosition.ABOVE_TARGET_RECT,
    tooltipContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Built in two halves: onGloballyPositioned sets the top-left corner and onSizeChanged sets
    // the size. It starts as Rect.Zero, so Tooltip draws nothing until a non-empty size has
    // arrived.
    var tooltipTargetRect by remember { mutableStateOf(Rect.Zero) }
    var isPressed by remember { mutableStateOf(false) }

    if (isPressed)
        Design.Tooltip(
            targetRectInWindow = tooltipTargetRect,
            preferredPosition = preferredPosition,
            content = { tooltipContent() },
        )

    Box(
        modifier = modifier
            .onGloballyPositioned {
                val aw = it.positionInWindow()
                // Moves the rect so its top-left corner matches the window position and keeps its
                // size, e.g. (0,0,100,40) at window position (20,300) becomes (20,300,120,340).
                tooltipTargetRect = tooltipTargetRect.translate(-tooltipTargetRect.left + aw.x, -tooltipTargetRect.top + aw.y)
            }
            .onSizeChanged {
                // Keeps left and top and derives right and bottom from the pixel size.
                tooltipTargetRect = tooltipTargetRect.copy(
                    right = tooltipTargetRect.left + it.width,
                    bottom = tooltipTargetRect.top + it.height,
                )
            }
            .pointerInput(Unit) {
                // For each gesture, the tooltip shows on the first down and stays until an event
                // arrives in which no pointer is pressed.
                forEachGesture {
                    awaitPointerEventScope {
                        awaitFirstDown()
                        isPressed = true
                        do {
                            val event = awaitPointerEvent()
                        } while (event.changes.any { it.pressed })
                        isPressed = false
                    }
                }
            },
        content = content,
    )
}

@Composable
fun Design.Tooltip(
    targetRectInWindow: Rect,
    preferredPosition: TooltipPosition = TooltipPosition.ABOVE_TARGET_RECT,
    backgroundColor: Color = Color.Unspecified,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // A rect with zero width or height, such as the initial Rect.Zero, produces no popup.
    if (targetRectInWindow.isEmpty) return

    var backgroundShape by remember { mutableStateOf(TooltipShape(preferredPosition, 0, 8.dp)) }

    val screenMarginPx = with(LocalDensity.current) { ScreenMargin.toPx() }
    val insetPx = with(LocalDensity.current) { TooltipInset.toPx() }
    val gapPx = with(LocalDensity.current) { TooltipGap.toPx() }

    // Recreated whenever the preferred side or the target rect changes.
    val popupPositionProvider = remember(preferredPosition, targetRectInWindow) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                val x0 = targetRectInWindow.left
                val y0 = targetRectInWindow.top
                val y1 = targetRectInWindow.bottom
                val h = popupContentSize.height.toFloat()

                // Flip to the opposite side when the tooltip does not fit on the preferred one
                val position = when (preferredPosition) {
                    // The check ignores the gap. With y0 = 100 and h = 120, 100 - 120 is -20, so
                    // the tooltip flips below.
                    TooltipPosition.ABOVE_TARGET_RECT -> when {
                        y0 - h > 0 -> TooltipPosition.ABOVE_TARGET_RECT
                        else -> TooltipPosition.BELOW_TARGET_RECT
                    }
                    TooltipPosition.BELOW_TARGET_RECT -> when {
                        y1 + h < windowSize.height -> TooltipPosition.BELOW_TARGET_RECT
                        else -> TooltipPosition.ABOVE_TARGET_RECT
                    }
                }

                // Aligning the popup inside a box the size of the target gives the x offset that
                // centres it. With a target width of 100 and a popup width of 200, (100 - 200) / 2
                // gives -50.
                val x0al = when (position) {
                    TooltipPosition.ABOVE_TARGET_RECT -> Alignment.BottomCenter
                    TooltipPosition.BELOW_TARGET_RECT -> Alignment.TopCenter
                }.align(popupContentSize, IntSize(targetRectInWindow.width.roundToInt(), targetRectInWindow.height.roundToInt()), layoutDirection)

                var x = x0 + x0al.x
                val y = when (position) {
                    TooltipPosition.ABOVE_TARGET_RECT -> y0 - h - gapPx
                    TooltipPosition.BELOW_TARGET_RECT -> y1 + gapPx
                }

                // Keep the tooltip within the horizontal screen margins
                if (x < screenMarginPx) x += screenMarginPx - x
                // Runs after the left clamp, so the right clamp decides when both apply.
                if (x + popupContentSize.width > windowSize.width - screenMarginPx) x = windowSize.width - screenMarginPx - popupContentSize.width

                // Point the arrow at the center of the target
                val targetCenterX = targetRectInWindow.center.x
                // The arrow offset is half the width plus the target-to-tooltip centre difference
                // plus half the inset, clamped to [inset, width - inset]. With width 200, an inset
                // of 30, a target centre of 150 and a tooltip centre of 140, it is 100 + 10 + 15 =
                // 125.
                val tooltipCenterX = x + popupContentSize.width / 2f
                // Setting state here, during popup positioning, makes the background redraw with
                // the new side and arrow offset.
                backgroundShape = backgroundShape.copy(
                    position = position,
                    triangleOffsetPixels = (popupContentSize.width / 2f + (targetCenterX - tooltipCenterX) + insetPx / 2f)
                        .coerceIn(insetPx, popupContentSize.width - insetPx)
                        .roundToInt(),
                )

                return IntOffset(x.roundToInt(), y.roundToInt())
            }
        }
    }

    // A click outside calls onDismissRequest, back press does not dismiss, and disabled clipping
    // lets the popup reach past the window bounds.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = true,
            clippingEnabled = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = when (backgroundColor) {
                        // Unspecified falls back to the design's background colour.
                        Color.Unspecified -> Design.colors.background
                        else -> backgroundColor
                    },
                    shape = backgroundShape,
                )
                .padding(vertical = ArrowHeight)
                .widthIn(max = LocalConfiguration.current.screenWidthDp.dp - ScreenMargin * 2),
            content = content,
        )
    }
}

/*
 * Renders a two-column grid of tappable service cards and reports which delivery type or group was
 * picked. DeliveryTypeView turns each item of the view state into an icon, a subtitle and callback
 * arguments, then passes them to ClickableInfoCard. ClickableInfoCard watches the press state and
 * delays the click, and InfoCard lays out the icon, badges, title and subtitle with
 * ConstraintLayout. The press state flows down from ClickableInfoCard's interaction source into
 * InfoCard, which tints and shrinks its images while pressed. DELIVERY_TYPE items differ
 * throughout: they report a form type instead of a group id, use more padding and other text
 * styles, and show a question icon.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.res.ColorIds
import app.res.DimenIds
import app.res.ResourceIds
import app.design.Design
import app.ui.resources.FormTypeIcons
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.ui.orders_list.page.order.available_service.getVehicleIcon
import ru.mibetec.model.available_services.local.ServiceType

/**
 * Wraps InfoCard in a rounded Card whose border, background and inner content all react to one
 * shared press state, and runs onClick only after a short delay.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableInfoCard(
    icon: Painter,
    title: String,
    amountText: String,
    primaryBadge: String?,
    secondaryBadge: String?,
    onClick: () -> Unit = {},
    serviceType: ServiceType
) {
    // Remembered so the same source survives recomposition; the press state is read from the very
    // instance handed to combinedClickable, which is what makes isPressed track real touches.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()


    // While pressed the card takes the pressed colour; otherwise Color.Unspecified is passed on to
    // Card.
    val backgroundColor = when {
        isPressed -> colorResource(ColorIds.card_background_pressed)
        else -> Color.Unspecified
    }

    // The 1 dp border is removed while pressed, so a pressed card is outlined only by its
    // background.
    val borderStroke = if (isPressed) {
        null
    } else{
        BorderStroke(1.dp, colorResource(ColorIds.card_border))
    }

    // This scope belongs to the composition, so a delayed click still waiting when the card leaves
    // the composition is cancelled and onClick never runs.
    val coroutineScope = rememberCoroutineScope()


    // The clip and the shape use the same 12 dp radius, so the indication drawn by
    // combinedClickable stays inside the card's rounded outline.
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .combinedClickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current
            ) {
                // Invoke onClick after a short delay
                coroutineScope.launch {
                    // Each tap launches its own coroutine, so two quick taps call onClick twice,
                    // each 80 ms after its own tap.
                    delay(80)
                    onClick()
                }
            },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = backgroundColor,
        border = borderStroke,
    ) {
        // InfoCard gets isPressed as a plain value rather than the interaction source, so its
        // tint, scale and question icon follow the card's press state.
        InfoCard(
            icon = icon,
            title = title,
            amountText = amountText,
            primaryBadge = primaryBadge,
            secondaryBadge = secondaryBadge,
            isPressed = isPressed,
            serviceType = serviceType
        )
    }
}

/**
 * Shows a back icon above a grid of state.items. Every selection calls onDeliveryTypeSelected with
 * exactly one non-null argument: the form type for DELIVERY_TYPE items, the group id for the rest.
 */
@Composable
fun DeliveryTypeView(
    state: DeliveryTypeViewState,
    onBackPressed: () -> Unit,
    onDeliveryTypeSelected: (OrderFormType?, Long?) -> Unit)
{
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Aligned to the column's end with a 16 dp end padding; tapping it calls onBackPressed
        // directly, with no delay.
        Icon(
            painter = painterResource(ResourceIds.ic_back),
            contentDescription = null,
            tint = colorResource(ColorIds.back_icon_tint),
            modifier = Modifier
                .padding(end = 16.dp)
                .wrapContentSize()
                .align(Alignment.End)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    onClick = onBackPressed
                )
        )
        // Fixed(2) fills the grid row by row, so 5 items give 3 rows and the last row holds one
        // card; gaps are 8 dp both ways.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are addressed only by index, so each position simply shows whatever
            // state.items holds there now.
            items(state.items.size) { index ->
                Box(modifier = Modifier
                    .fillMaxWidth()) {
                    val availableServiceItem = state.items[index]
                    // DELIVERY_TYPE items take their icon from the form type; other services pick it
                    // by tags.
                    val vehicleIcon = if (availableServiceItem.serviceType == ServiceType.DELIVERY_TYPE) {
                        // A DELIVERY_TYPE item with a null formType gets a null icon, which falls
                        // through to the transparent painter below.
                        availableServiceItem.formType?.let { FormTypeIcons.getIconRes(it) }
                    } else {
                        availableServiceItem.tags.getVehicleIcon()
                    }

                    val subtitle = if (availableServiceItem.serviceType == ServiceType.DELIVERY_TYPE) {
                        // A null hint or subtitle becomes an empty string, so the subtitle Text is
                        // still laid out, only empty.
                        availableServiceItem.hint ?: ""
                    } else {
                        availableServiceItem.subtitle ?: ""
                    }

                    ClickableInfoCard(
                        // A vehicle whose tags name no icon (0) gets an empty one: painterResource
                        // throws on 0.
                        icon = vehicleIcon?.takeIf { it != 0 }?.let { painterResource(it) } ?: ColorPainter(Color.Transparent),
                        title = availableServiceItem.title,
                        amountText = subtitle,
                        primaryBadge = availableServiceItem.label,
                        secondaryBadge = availableServiceItem.caption,
                        onClick = {
                            if (availableServiceItem.serviceType == ServiceType.DELIVERY_TYPE) {
                                // A DELIVERY_TYPE item without a formType makes the tap do nothing
                                // beyond the press animation.
                                availableServiceItem.formType?.let { onDeliveryTypeSelected(it, null) }
                            } else {
                                // Likewise an item without a groupId reports nothing; otherwise
                                // groupId is converted to Long and the form type is passed as
                                // null.
                                availableServiceItem.groupId?.let { onDeliveryTypeSelected(null, it.toLong()) }
                            }
                        },
                        serviceType = availableServiceItem.serviceType
                    )
                }
            }

        }
    }
}

/**
 * Lays out one card: the icon at top-left with optional badges to its right, then the title and
 * subtitle stacked below, plus a question icon for DELIVERY_TYPE.
 */
@Composable
fun InfoCard(
    icon: Painter,
    title: String,
    amountText: String,
    primaryBadge: String?,
    secondaryBadge: String?,
    isPressed: Boolean,
    serviceType: ServiceType,
) {
    // DELIVERY_TYPE cards get 24 dp of vertical padding and all other service types get 8 dp, so
    // delivery-type cards come out taller.
    val verticalPadding = if (serviceType == ServiceType.DELIVERY_TYPE) 24.dp else 8.dp

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                colorResource(ColorIds.info_card_background),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(
                horizontal = dimensionResource(DimenIds.info_card_horizontal_padding),
                vertical = verticalPadding
            ),
    ) {
        // All six references are created every time, but the badge and question references are
        // attached only when their element is actually shown.
        val (iconRef, primaryBadgeRef, secondaryBadgeRef, titleRef, detailsRef, questionRef) = createRefs()

        // Used only to tint the icon; it switches to the pressed tint while the card is pressed.
        val textColor = if (isPressed) {
            colorResource(ColorIds.icon_tint_pressed)
        } else {
            colorResource(ColorIds.icon_tint)
        }

        // Animates between 1 and 0.9 whenever the press changes; both the icon and the question
        // image read it, so they shrink together.
        val targetScale = if (isPressed) 0.9f else 1f
        val animatedScale by animateFloatAsState(targetValue = targetScale)

        Image(
            painter = icon,
            contentDescription = null,
            colorFilter = ColorFilter.tint(textColor),
            modifier = Modifier
                .size(24.dp)
                .graphicsLayer(scaleX = animatedScale, scaleY = animatedScale)
                .constrainAs(iconRef) {
                    // The icon is pinned to the top-left corner, and the badges and the title are
                    // positioned relative to it.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
        )

        // Both null and an empty string skip the badge, so an empty label draws no empty coloured
        // pill.
        if (!primaryBadge.isNullOrEmpty()) {
            Text(
                text = primaryBadge,
                color = colorResource(ColorIds.primary_badge_text),
                style = Design.typography
                    .captionStyles
                    .primaryStyle,
                modifier = Modifier
                    .background(
                        color = colorResource(ColorIds.primary_badge_background),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .constrainAs(primaryBadgeRef) {
                        // Linking both top and bottom to the icon centres the badge vertically on
                        // the icon row.
                        start.linkTo(iconRef.end, margin = 4.dp)
                        top.linkTo(iconRef.top)
                        bottom.linkTo(iconRef.bottom)
                    }
            )
        }

        // The secondary badge follows the primary badge, or the icon when there is none
        val secondaryBadgeStartRef = if (primaryBadge.isNullOrEmpty()) iconRef else primaryBadgeRef

        if (!secondaryBadge.isNullOrEmpty()) {
            Text(
                text = secondaryBadge,
                color = colorResource(ColorIds.secondary_badge_text),
                style = Design.typography
                    .captionStyles
                    .primaryStyle,
                modifier = Modifier
                    .background(
                        color = colorResource(ColorIds.secondary_badge_background),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                    .constrainAs(secondaryBadgeRef) {
                        // With both badges the row reads icon, 4 dp, primary, 4 dp, secondary;
                        // with only the secondary one it reads icon, 4 dp, secondary.
                        start.linkTo(secondaryBadgeStartRef.end, margin = 4.dp)
                        top.linkTo(iconRef.top)
                        bottom.linkTo(iconRef.bottom)
                    }
            )
        }

        Text(
            text = title,
            color = colorResource(ColorIds.title_text),
            style = if (serviceType == ServiceType.DELIVERY_TYPE) {
                Design.typography
                    .bodyStyles
                    .primaryStyle
            } else {
                Design.typography
                    .subheadingStyles
                    .primaryStyle
            },
            modifier = Modifier
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    // The title sits at the parent's start below the icon. It is capped at 220 dp
                    // and one line, with longer titles ending in an ellipsis.
                    top.linkTo(iconRef.bottom)
                }
                .widthIn(max = 220.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The subtitle sits directly under the title. DELIVERY_TYPE uses a title style and other
        // types a body style, the reverse of how the title's size compares.
        Text(
            text = amountText,
            style = if (serviceType == ServiceType.DELIVERY_TYPE) {
                Design.typography
                    .titleStyles
                    .tertiaryStyle
            } else {
                Design.typography
                    .bodyStyles
                    .tertiaryStyle
            },
            modifier = Modifier
                .constrainAs(detailsRef) {
                    start.linkTo(parent.start)
                    top.linkTo(titleRef.bottom)
                },
            overflow = TextOverflow.Ellipsis,
        )

        // Only DELIVERY_TYPE shows the question icon, placed right after the subtitle's end and
        // centred on it. Its start padding falls inside the 24 dp size, and it switches drawable
        // while pressed.
        if (serviceType == ServiceType.DELIVERY_TYPE) {
            Image(
                painter = if (isPressed) {
                    painterResource(ResourceIds.ic_question_yellow)
                } else {
                    painterResource(ResourceIds.ic_question)
                },
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 4.dp)
                    .graphicsLayer(scaleX = animatedScale, scaleY = animatedScale)
                    .constrainAs(questionRef) {
                        start.linkTo(detailsRef.end)
                        top.linkTo(detailsRef.top)
                        bottom.linkTo(detailsRef.bottom)
                    },
            )
        }
    }
}


@Composable
@Preview
fun InfoCardPreview() {
    // Uses VEHICLE_TYPE with both badges, so the preview shows 8 dp padding, the subheading title
    // style, two badges side by side and no question icon.
    InfoCard(
        icon = painterResource(ResourceIds.ic_delivery_preview),
        title = "By End of Day",
        amountText = "From 30$",
        primaryBadge = "Premium",
        secondaryBadge = "\u224845 мин",
        isPressed = false,
        serviceType = ServiceType.VEHICLE_TYPE,
    )
}

/*
 * Draws the order-rating bottom sheet in Jetpack Compose as a stateless layout.
 * RateOrderBottomSheetContent reads every value from one RateOrderUiState and reports each user
 * action through its callbacks, holding no rating or comment state of its own. From top to bottom
 * it stacks the title, an optional subtitle, an optional order card, the five-star bar, a comment
 * field, a loading spinner, a checklist of rating grounds and the confirm button. Private helpers
 * build the card, avatar, address rows, stars and button. Three previews render the sheet with
 * order info, without it, and with no stars chosen.
 */
package ru.mibetec.ui.rateorder.bottomsheet

import android.widget.ImageView

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.talledor.base.ui.compose.components.TextField
import com.talledor.base.ui.compose.theme.DesignTheme

import designsystem.LangoTheme

import icons.R as IconsR

import imageloading.AvatarTransformation

import model.RatingGround

import com.zenberel.delivery.client.R

import ru.mibetec.base.utils.getImageLoader

/**
 * Typing or tapping a star only invokes a callback, and the field and stars show state.comment and
 * state.rating, so a change appears on screen only after the caller passes an updated state back
 * in.
 */
@Composable
fun RateOrderBottomSheetContent(
    state: RateOrderUiState,
    onRatingChanged: (Int) -> Unit,
    onCommentChanged: (String) -> Unit,
    onRatingGroundToggled: (RatingGround) -> Unit,
    onConfirmRatingPressed: () -> Unit,
) {
    // This is null when no software keyboard controller is available, so each hide() below goes
    // through ?. and is skipped in that case.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LangoTheme.colors.backgroundPrimary)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = state.title,
            style = LangoTheme.typography.headline.large.copy(
                fontWeight = FontWeight.Bold
            ),
        )
        // An empty subtitle is dropped entirely, so its 4dp vertical padding is not left behind as
        // a gap.
        if (state.subtitle.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                text = state.subtitle,
                color = LangoTheme.colors.textSecondary,
                style = LangoTheme.typography.caption.regular,
            )
        }
        // The 16dp spacer sits inside the condition, so hiding the card removes its gap too, and
        // the rating bar then follows the title block after only 24dp.
        if (state.isOrderInfoVisible) {
            Spacer(modifier = Modifier.height(16.dp))
            OrderInfoCard(state)
        }
        Spacer(modifier = Modifier.height(24.dp))
        RatingBar(
            rating = state.rating,
            onRatingChanged = onRatingChanged,
        )
        Spacer(modifier = Modifier.height(16.dp))
        LangoTheme.TextField(
            value = state.comment,
            onValueChange = onCommentChanged,
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.rate_order_comment_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() },
            ),
        )
        // The spinner is inserted between the comment field and the grounds list, and the other
        // rows remain shown alongside it.
        if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp)
                )
            }
        }
        // A divider is drawn only before items after the first, so three grounds give two
        // dividers, with none above the first or below the last.
        state.ratingGrounds.forEachIndexed { index, ground ->
            if (index > 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = LangoTheme.colors.divider,
                    thickness = 1.dp,
                )
            }
            // Checked state is membership in selectedRatingGrounds and relies on RatingGround
            // equality; adding or removing a ground is left to the caller through
            // onRatingGroundToggled.
            val isChecked = ground in state.selectedRatingGrounds
            // clickable comes before padding, so the whole padded row, not just the text, is the
            // touch target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onRatingGroundToggled(ground) }
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null title renders as empty text, and weight(1f) takes the remaining width so
                // the check icon stays at the right end.
                Text(
                    text = ground.title ?: "",
                    modifier = Modifier.weight(1f),
                )
                if (isChecked) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        tint = LangoTheme.colors.iconAccent,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The keyboard is hidden first, and only then does the confirm callback run.
        ConfirmRatingButton(
            onClick = {
                keyboardController?.hide()
                onConfirmRatingPressed()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Order summary card. The horizontal padding comes before the background, so the rounded shaded
 * box is inset 16dp from the sheet edges, and the second padding spaces the content inside it.
 */
@Composable
private fun OrderInfoCard(
    state: RateOrderUiState,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(LangoTheme.colors.backgroundSecondary, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CourierAvatar(state.courierAvatarUrl)
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f)
            ) {
                // The parts are joined without checks, so an empty value still prints the dash;
                // for example, "A" and "" give "A – ".
                Text(
                    text = state.headerStart + " – " + state.headerEnd,
                    style = LangoTheme.typography.body.regular.copy(
                        fontWeight = FontWeight.Bold
                    ),
                )
                if (state.orderDescription.isNotEmpty()) {
                    Text(
                        text = state.orderDescription,
                        color = LangoTheme.colors.textSecondary,
                        style = LangoTheme.typography.caption.regular,
                    )
                }
            }
        }
        // Each address row shows only when its text is non-empty. The pickup row gets 12dp above
        // it and the drop-off row 4dp, so with no pickup the drop-off sits only 4dp under the
        // header.
        if (state.pickupAddress.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            AddressRow(address = state.pickupAddress, isPickup = true)
        }
        if (state.dropOffAddress.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            AddressRow(address = state.dropOffAddress, isPickup = false)
        }
        // The count of further addresses is shown as a plus sign and the number, so 2 becomes
        // "+2"; zero or a negative count hides it.
        if (state.extraAddressCount > 0) {
            Text(
                modifier = Modifier.padding(start = 20.dp, top = 2.dp),
                text = "+" + state.extraAddressCount,
                color = LangoTheme.colors.textSecondary,
                style = LangoTheme.typography.caption.regular,
            )
        }
    }
}

/**
 * Circular 40dp avatar. An empty url shows a plain circle of the same size, so the card's layout
 * does not shift.
 */
@Composable
private fun CourierAvatar(url: String) {
    if (url.isNotEmpty()) {
        val context = LocalContext.current
        // factory builds the ImageView once, and update runs the image loader chain with url and
        // AvatarTransformation into that same view; clip(CircleShape) crops the view to a circle.
        AndroidView(
            factory = {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            },
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            update = { imageView ->
                imageView.context.getImageLoader()
                    .load(url)
                    .transform(AvatarTransformation())
                    .into(imageView)
            }
        )
    } else {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(LangoTheme.colors.backgroundSecondary)
        )
    }
}

/**
 * Address with a marker dot; maxLines = 1 keeps a long address to a single line.
 */
@Composable
private fun AddressRow(address: String, isPickup: Boolean) {
    // The row aligns to the top, so the 6dp top padding lowers the 8dp dot toward the first line
    // of text.
    Row(verticalAlignment = Alignment.Top) {
        // Green dot marks the pickup address, orange the other one
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(8.dp)
                .clip(shape = CircleShape)
                .background(if (isPickup) Color(0xFF4CAF50) else Color(0xFFFF5722))
        )
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = address,
            maxLines = 1,
            style = LangoTheme.typography.caption.regular,
        )
    }
}

/**
 * Five stars numbered 1..5, where star i is selected when i <= rating. A rating of 3 lights stars
 * 1 to 3, a rating of 0 lights none, and any value above 5 lights all five.
 */
@Composable
private fun RatingBar(
    rating: Int,
    onRatingChanged: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        for (i in 1..5) {
            Box(
                modifier = Modifier.padding(horizontal = 4.dp),
            ) {
                // Tapping star i reports i itself rather than toggling, so pressing the current
                // top star again reports the same rating.
                StarButton(
                    selected = i <= rating,
                    onStarPressed = { onRatingChanged(i) },
                )
            }
        }
    }
}

/**
 * One 48dp star icon whose tint alone marks whether it is selected.
 */
@Composable
private fun StarButton(
    selected: Boolean,
    onStarPressed: () -> Unit,
) {
    val painter = painterResource(R.drawable.ic_star)
    // The interaction source is remembered so it survives recomposition, and LocalIndication
    // supplies the theme's press feedback.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onClick = onStarPressed,
            ),
        tint = Color(
            if (selected) {
                0xFFFFBE00
            } else {
                0xFFE8E8E8
            }
        ),
    )
}

/**
 * Rounded confirm button. clip comes before background and clickable so both the fill and the
 * press ripple follow the 12dp corners, and padding comes after clickable so the padded area also
 * responds to taps.
 */
@Composable
private fun ConfirmRatingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFFFF4D0))
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(IconsR.drawable.ic_rating_confirm),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.rate_order_confirm),
                style = LangoTheme.typography.body.regular.copy(
                    fontWeight = FontWeight.Bold
                ),
            )
        }
    }
}

/**
 * Preview with the order card shown and four of five stars selected.
 */
@Preview
@Composable
private fun PreviewOrderDetailsMode() {
    LangoTheme.DesignTheme {
        RateOrderBottomSheetContent(
            state = RateOrderUiState(
                title = "Rate quality of service",
                subtitle = "How was your experience with Alex?",
                comment = "",
                rating = 4,
                isOrderInfoVisible = true,
                headerStart = "John Doe",
                headerEnd = "Refrigerator",
                orderDescription = "Medium",
                dropOffAddress = "Street of Inspiration",
                pickupAddress = "Abkhazia Enterprise",
                extraAddressCount = 0,
            ),
            onRatingChanged = {},
            onCommentChanged = {},
            onRatingGroundToggled = {},
            onConfirmRatingPressed = {},
        )
    }
}

/**
 * Preview without the order card; its header and address fields are empty and go unused because
 * isOrderInfoVisible is false.
 */
@Preview
@Composable
private fun PreviewAppLaunchMode() {
    LangoTheme.DesignTheme {
        RateOrderBottomSheetContent(
            state = RateOrderUiState(
                title = "Rate credits",
                subtitle = "",
                comment = "",
                rating = 4,
                isOrderInfoVisible = false,
                headerStart = "",
                headerEnd = "",
                orderDescription = "",
                dropOffAddress = "",
                pickupAddress = "",
                extraAddressCount = 0,
            ),
            onRatingChanged = {},
            onCommentChanged = {},
            onRatingGroundToggled = {},
            onConfirmRatingPressed = {},
        )
    }
}

/**
 * Preview with rating 0, so all five stars show the unselected tint.
 */
@Preview
@Composable
private fun PreviewNoRating() {
    LangoTheme.DesignTheme {
        RateOrderBottomSheetContent(
            state = RateOrderUiState(
                title = "Rate quality of service",
                subtitle = "How was your experience with Alex?",
                comment = "",
                rating = 0,
                isOrderInfoVisible = true,
                headerStart = "John Doe",
                headerEnd = "Refrigerator",
                orderDescription = "Medium",
                dropOffAddress = "Street of Inspiration",
                pickupAddress = "Abkhazia Enterprise",
                extraAddressCount = 0,
            ),
            onRatingChanged = {},
            onCommentChanged = {},
            onRatingGroundToggled = {},
            onConfirmRatingPressed = {},
        )
    }
}

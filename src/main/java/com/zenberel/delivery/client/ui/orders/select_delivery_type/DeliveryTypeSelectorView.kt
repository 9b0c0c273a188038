/*
 * Draws the delivery type picker in Compose: a top bar with a back button and a centred title, a
 * subtitle, and then up to three tappable cards for same-day, ASAP and trucks delivery.
 * `DeliveryTypeSelectorView` reads everything from one `DeliveryTypeSelectorViewState` and keeps
 * no state of its own, and every tap goes straight out through one of the four callbacks. The
 * same-day card is laid out inline, with a discount badge, a separator and an extra line. The
 * other two cards share `DefaultDeliveryTypeView`. Card descriptions pass through
 * `TextWithBoldParts`, which turns text wrapped in double asterisks into bold runs.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talledor.base.ui.compose.components.IconButton
import com.talledor.base.ui.compose.components.Image
import com.talledor.base.ui.compose.components.TopAppBar
import com.talledor.base.ui.compose.theme.Theme
import app.design.Design
import app.res.ResourceIds
import app.res.ColorIds
import kotlin.text.Regex

/**
 * Every visible value comes from `state`. A tap fires only the matching callback and passes no
 * data with it, so callers tell the options apart by which lambda runs. Passing a new `state`
 * redraws the screen.
 */
@Composable
fun DeliveryTypeSelectorView(
    state: DeliveryTypeSelectorViewState,
    onBackPressed: () -> Unit,
    onSameDayDeliveryClicked: () -> Unit,
    onAsapDeliveryClicked: () -> Unit,
    onTrucksDeliveryClicked: () -> Unit,
) {
    Design.Theme {
        // The 16.dp horizontal padding applies to every child, the top bar included, so the bar,
        // the subtitle and all the cards share the same left and right edges.
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
        ) {
            // Box children draw in declaration order, so the back button and the title sit over
            // the bar, and the title sits over the button wherever the two overlap.
            Box {
                // The app bar is drawn with an empty title and no navigation icon. It only
                // provides the bar's background and height, and the back button and title are
                // layered on top inside the Box.
                Design.TopAppBar(title = "")
                Design.IconButton(
                    iconRes = ResourceIds.navigationIcon,
                    onClick = onBackPressed,
                    modifier = Modifier.align(Alignment.CenterStart),
                )
                // `fillMaxWidth` followed by `wrapContentWidth(CenterHorizontally)` centres the
                // title across the full bar width and not in the space beside the back button, so
                // the button's width doesn't shift it.
                Text(
                    text = state.title,
                    style = Design.typography.subheadingStyles.tertiaryStyle,
                    color = Design.colors.textPrimary,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.CenterHorizontally)
                )
            }
            // `wrapContentWidth(Alignment.Start)` keeps the subtitle left-aligned. The 16.dp
            // bottom padding is the whole gap above a same-day card. When that card is absent, the
            // ASAP card's 24.dp spacer adds to it, which gives 40.dp.
            Text(
                text = state.subTitle,
                style = Design.typography.bodyStyles.primaryStyle,
                color = Design.colors.textPrimary,
                modifier = Modifier
                    .padding(top = 32.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.Start)
            )
            // The same-day card is left out completely when its option is null. The ASAP and
            // trucks cards handle null inside `DefaultDeliveryTypeView`.
            if (state.sameDayViewState != null) {
                Column {
                    // The click handler is set before the background and padding, so the whole
                    // padded card area responds to taps.
                    Box(
                        modifier = Modifier
                            .clickable { onSameDayDeliveryClicked() }
                            .background(Design.colors.surface, Design.shapes.cardShape)
                            .padding(12.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // The constraints put the icon at the right edge and the title and badge
                        // on the first line. The description goes below them and is narrowed so it
                        // stops at the icon.
                        ConstraintLayout (modifier = Modifier.fillMaxWidth()) {
                            // There is one reference per child below, so constraints can point at
                            // siblings as well as at the parent, for example the badge at the
                            // title's end.
                            val (sameDayTitle, sameDayIcon, sameDayBadge, sameDayDescription) = createRefs()
                            // The icon is the only child centred on the layout's full height. A
                            // longer description makes the card taller, and the icon moves down to
                            // stay in the middle.
                            Design.Image(
                                state.sameDayViewState.iconResource,
                                Modifier.constrainAs(sameDayIcon) {
                                    end.linkTo(parent.end)
                                    centerVerticallyTo(parent)
                                }
                            )
                            // The title is pinned to the top-left with no end constraint, so it
                            // keeps its natural width, and the badge after it moves right as the
                            // title grows.
                            Text(
                                text = state.sameDayViewState.title,
                                style = Design.typography.bodyStyles.secondaryStyle,
                                modifier = Modifier
                                    .constrainAs(sameDayTitle) {
                                        start.linkTo(parent.start)
                                        top.linkTo(parent.top)
                                    }
                            )
                            // Padding comes before `background`, so the 4.dp start inset stays
                            // uncoloured and shows as a gap between the title and the badge shape.
                            // The badge colour comes from
                            // `colorResource(ColorIds.badgeBackground)`, not from `Design.colors`.
                            Box(
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .background(colorResource(ColorIds.badgeBackground), Design.shapes.smallShape)
                                    .constrainAs(sameDayBadge) {
                                        start.linkTo(sameDayTitle.end)
                                        // Aligning baselines keeps the badge text on the same line
                                        // as the title, even though the two use different
                                        // typography.
                                        baseline.linkTo(sameDayTitle.baseline)
                                    }
                            ) {
                                // This is plain `Text`, so any `**` markers in `discountTag` show
                                // literally. The 6.dp side padding leaves room between the tag
                                // text and the edges of the badge background.
                                Text(
                                    text = state.sameDayViewState.discountTag,
                                    style = Design.typography.captionStyles.secondaryStyle,
                                    color = Design.colors.textPrimary,
                                    modifier = Modifier.padding(horizontal = 6.dp)
                                )
                            }
                            // The inner column has its own click handler that calls the same
                            // callback, so taps on the description behave like taps on the card.
                            Column(
                                modifier = Modifier
                                    .clickable { onSameDayDeliveryClicked() }
                                    .constrainAs(sameDayDescription) {
                                        start.linkTo(parent.start)
                                        // The description hangs from the title's bottom, not the
                                        // badge's, so only the title's height decides where the
                                        // description starts.
                                        top.linkTo(sameDayTitle.bottom)
                                        // Ending at the icon's start, together with
                                        // `fillToConstraints`, keeps long description text from
                                        // running under the icon on the right.
                                        end.linkTo(sameDayIcon.start)
                                        width = Dimension.fillToConstraints
                                        // Wrap-content height lets the column grow with the
                                        // description, the separator and the more-info line, and
                                        // that column in turn sets the card's height.
                                        height = Dimension.wrapContent
                                    }
                            ) {
                                // The 4.dp end padding adds a small gap before the icon, on top of
                                // the end constraint. Any `**...**` parts of `info` come out bold.
                                TextWithBoldParts(
                                    text = state.sameDayViewState.info,
                                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp, end = 4.dp)
                                )
                                // Horizontal separator line through the vertical middle of the canvas
                                Canvas(
                                    Modifier
                                        .padding(top = 4.dp, bottom = 4.dp, end = 16.dp)
                                        .fillMaxWidth()
                                        .height(2.dp)
                                ) {
                                    // The line's y is half the canvas height. With a 2.dp canvas,
                                    // that puts the line in the vertical middle of the drawn area.
                                    drawLine(
                                        color = Color.Gray,
                                        start = Offset(0f, size.height / 2),
                                        end = Offset(size.width, size.height / 2),
                                        strokeWidth = 2f
                                    )
                                }
                                // `moreInfo` goes through plain `Text`, so it gets no bold
                                // handling. `copy` keeps the caption style and swaps only its
                                // colour, to the secondary text colour.
                                Text(
                                    text = state.sameDayViewState.moreInfo,
                                    style = Design.typography.captionStyles.primaryStyle.copy(color = Design.colors.textSecondary)
                                )
                            }
                        }
                    }
                }
            }
            // ASAP and trucks are always rendered in this order, after the optional same-day card.
            DefaultDeliveryTypeView(state = state.asapViewState, onClick = onAsapDeliveryClicked)
            DefaultDeliveryTypeView(state = state.trucksViewState, onClick = onTrucksDeliveryClicked)
        }
    }
}

/**
 * This is the card for ASAP and trucks: the title at the top-left, the description below it and
 * the icon on the right, and a tap anywhere on the card calls `onClick`. It has none of the
 * same-day card's badge, separator or more-info line.
 */
@Composable
fun DefaultDeliveryTypeView(state: DefaultViewState?, onClick: () -> Unit) {
    // A null option draws nothing, not even the 24.dp spacer, so a hidden card leaves no gap.
    if (state == null) return
    // The spacer comes before each card, so the gap sits between the previous element and this
    // card. The same-day card has no spacer of its own.
    Spacer(modifier = Modifier.height(24.dp))
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is the same modifier chain as the same-day card, so every card shares the surface
        // colour, the shape, the 12.dp inner padding and the tap area.
        Box(
            modifier = Modifier
                .clickable { onClick() }
                .background(Design.colors.surface, Design.shapes.cardShape)
                .padding(12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            ConstraintLayout (modifier = Modifier.fillMaxWidth()) {
                val (titleText, dscrView, icon) = createRefs()
                // As on the same-day card, the icon is centred on the full card height, so it
                // moves down as the description wraps onto more lines.
                Design.Image(
                    state.iconResource,
                    Modifier.constrainAs(icon) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                )
                Text(
                    text = state.title,
                    style = Design.typography.bodyStyles.secondaryStyle,
                    modifier = Modifier
                        .constrainAs(titleText) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        }
                )
                // The vertical 4.dp padding is applied before `constrainAs`, so it counts as part
                // of the description's size and spaces it from the title above and the card edge
                // below.
                TextWithBoldParts(
                    text = state.info,
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .constrainAs(dscrView) {
                            start.linkTo(parent.start)
                            top.linkTo(titleText.bottom)
                            // Ending at the icon's start, together with `fillToConstraints`, keeps
                            // the description from overlapping the icon.
                            end.linkTo(icon.start)
                            // Height is left at the constraint default, wrap content, so the
                            // description takes as many lines as its text needs.
                            width = Dimension.fillToConstraints
                        }
                    )
            }
        }
    }
}

/**
 * Draws `text` as one `Text` in the small primary style, with every `**...**` pair turned into a
 * bold run and its markers removed. The modifier has no default, so every caller must pass one.
 * Text with no pairs comes out unchanged.
 */
@Composable
fun TextWithBoldParts(
    text: String,
    modifier: Modifier,
) {
    // The lazy `.*?` closes each bold part at the nearest following "**", so "**a** and **b**"
    // gives two bold runs and not one run across " and ". `.` does not match line breaks, so a
    // pair split across lines stays literal. An unpaired "**" is never matched and shows as-is.
    val regex = Regex("\\*\\*(.*?)\\*\\*") // Find text wrapped in **

    // The builder is rebuilt and the regex recompiled on every recomposition, because neither is
    // remembered.
    val annotatedStringBuilder = AnnotatedString.Builder()

    // This is the index of the first character not yet copied into the builder. The gaps between
    // matches and the tail after the last match are copied from here.
    var lastIndex = 0
    // Matches arrive left to right and never overlap, so `lastIndex` only moves forward. For "Pay
    // **50%** now" the match covers 4..10: "Pay " is copied plain, "50%" goes in bold, and " now"
    // is added after the loop.
    regex.findAll(text).forEach { matchResult ->
        val start = matchResult.range.first
        val end = matchResult.range.last

        // Add the part before the match
        if (start > lastIndex) {
            // This is skipped when two pairs touch. In "**a****b**" the second match starts at 5,
            // which equals `lastIndex`, so no empty plain segment is added.
            annotatedStringBuilder.append(text.substring(lastIndex, start))
        }

        // Add the bold part
        annotatedStringBuilder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
        // Group 1 is the text between the asterisks. Because it is not optional it is always
        // present on a match, so the empty-string fallback never applies. "**" with nothing inside
        // matches, adds an empty bold span, and the markers are dropped.
        annotatedStringBuilder.append(matchResult.groups[1]?.value ?: "") // Get the content inside **
        // This closes the bold style pushed above. Without it, every later segment, plain text
        // included, would also be bold.
        annotatedStringBuilder.pop()

        // `range.last` is inclusive, so `end + 1` is the first character after the closing "**".
        // For "x **ab** y", the match covers 2..7 and the scan resumes at 8.
        lastIndex = end + 1
    }

    // Add the remaining part after the last match
    if (lastIndex < text.length) {
        // This is skipped for empty input and for text that ends with a closing "**", because
        // `lastIndex` then equals the length.
        annotatedStringBuilder.append(text.substring(lastIndex))
    }

    // The bold spans change only the font weight. The rest of the look comes from
    // `smallStyles.primaryStyle`.
    Text(
        text = annotatedStringBuilder.toAnnotatedString(),
        modifier = modifier,
        textAlign = TextAlign.Start,
        style = Design.typography.smallStyles.primaryStyle
    )
}

/**
 * The preview has no same-day option, so only the ASAP and trucks cards show, 24.dp apart. Neither
 * info text contains `**`, so nothing is bold.
 */
@Preview(showBackground = true)
@Composable
private fun DeliveryTypeSelectorPreview() {
    Design.Theme {
        DeliveryTypeSelectorView(
            DeliveryTypeSelectorViewState(
                title = "Choose delivery type",
                subTitle = "You can change the delivery time afterwards.",
                sameDayViewState = null,
                asapViewState = DefaultViewState(
                    iconResource = ResourceIds.asapIcon,
                    title = "ASAP Delivery",
                    info = "A courier will deliver your order within 1 hour."
                ),
                trucksViewState = DefaultViewState(
                    iconResource = ResourceIds.trucksIcon,
                    title = "Pick up a truck",
                    info = "You need to ride with the goods"
                )
            ),
            onBackPressed = {  },
            onSameDayDeliveryClicked = {  },
            onAsapDeliveryClicked = {  },
            onTrucksDeliveryClicked = {  }
        )
    }
}

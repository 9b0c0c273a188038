/*
 * Renders the order rating screen from a single RateOrderViewState: a top bar, the order id and
 * price, a row of five stars, a list of selectable rating grounds, a comment field and a rate
 * button. Apart from each ground's tick, the screen keeps no state of its own. Star taps, comment
 * edits and the button go out through callbacks. A ground toggle goes out as a whole new state
 * copy through onStateChanged, so the caller must pass the updated state back before anything else
 * changes. Once alreadyRated is true, stars stop reporting, the grounds and the button disappear,
 * and the comment field is disabled.
 */
package ru.mibetec.ui.rateorder

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.TextField
import com.talledor.base.ui.compose.components.TopAppBar
import com.talledor.base.ui.compose.theme.Theme
import app.design.Design
import com.zenberel.delivery.client.R

/**
 * Draws nothing when isLoading is false. When it is true, it fills its parent, centres a spinner
 * and sits above its siblings through zIndex, so it covers whatever the same parent draws.
 */
@Composable
fun BlockingProgressBar(isLoading: Boolean) {
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                // An empty pointer handler keeps touches from reaching the content underneath.
                .pointerInput(Unit) {}
                .zIndex(1f),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Sample state with no rating grounds, so the list shows only the comment field, and the first
 * three stars are lit because rating is 3.
 */
@Preview
@Composable
private fun RateClientPreview() {
    Design.Theme {
        RateOrderFragmentView(
            state = RateOrderViewState(
                title = "Title",
                orderId = "123456",
                orderPrice = "",
                showProgress = false,
                isRatingGroundsVisible = false,
                alreadyRated = false,
                isSendingRating = false,
                ratingGrounds = emptyList(),
                selectedRatingGrounds = emptyList(),
                rating = 3,
                comment = "",
                hint = "hint"
            ),
            onRatingChanged = {},
            onCommentChanged = {},
            onRateOrderPressed = {},
            onBackPressed = {},
            onStateChanged = {}
        )
    }
}

/**
 * Turns the state into UI and forwards user actions; the caller owns the state and must recompose
 * with the new value for any change to appear.
 */
@Composable
fun RateOrderFragmentView(
    state: RateOrderViewState,
    onRatingChanged: (Int) -> Unit,
    onCommentChanged: (String) -> Unit,
    onRateOrderPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onStateChanged: (RateOrderViewState) -> Unit,
) {
    Design.Theme {
        Column(modifier = Modifier.fillMaxSize()) {
            Design.TopAppBar(
                title = state.title,
                onBackClicked = onBackPressed
            )
            Box(modifier = Modifier.fillMaxWidth()) {

                // It is declared before the Column, yet zIndex(1f) still draws it on top, so while
                // showProgress is true the blocking overlay covers the order info, the stars and
                // the list.
                BlockingProgressBar(state.showProgress)

                Column {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = state.orderId,
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(horizontal = 16.dp),
                            color = Design.colors.textSecondary
                        )
                        Text(
                            text = state.orderPrice,
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(horizontal = 16.dp),
                            style = Design.typography.bodyStyles.primaryStyle
                        )
                    }
                    // Read here during composition because the keyboard's onDone and the button's
                    // onClick run later, outside composition, where a composition local cannot be
                    // read.
                    val softwareKeyboardController = LocalSoftwareKeyboardController.current
                    // Takes the whole state because the stars need both rating and alreadyRated.
                    RatingBar(Modifier.padding(top = 16.dp), state, onRatingChanged)

                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Design.colors.background)
                    ) {
                        // The button reference is constrained only while the order is not yet
                        // rated; otherwise it stays unused.
                        val (ratingGrounds, progressBox, button) = createRefs()

                        // This box keeps a 24dp slot whether or not a rating is being sent, so the
                        // list below does not jump when isSendingRating toggles.
                        Box(
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth()
                                .constrainAs(progressBox) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(ratingGrounds.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            if (state.isSendingRating) {
                                // The size matches the Spacer's 24dp height, which keeps the
                                // slot's height the same in both branches.
                                CircularProgressIndicator(modifier = Modifier.size(24.dp))
                            } else {
                                Spacer(
                                    modifier = Modifier
                                        .height(24.dp)
                                        .fillMaxWidth()
                                )
                            }
                        }

                        LazyColumn(
                            modifier = Modifier
                                .constrainAs(ratingGrounds) {
                                    top.linkTo(progressBox.bottom)
                                    // The list spans the full width of the ConstraintLayout,
                                    // whatever its content.
                                    width = Dimension.matchParent
                                }) {

                            // After rating, the grounds are left out but the comment item below
                            // still shows, in a disabled state.
                            if (!state.alreadyRated) {
                                // The tick comes from a remembered flag keyed on the ground and
                                // its selection in state. A tap flips the tick at once, before the
                                // caller sends a new state back. When the state's selection for
                                // that ground changes, the flag is reset to match it.
                                items(state.ratingGrounds) { ratingGround ->
                                    val initiallySelected = state.selectedRatingGrounds.contains(ratingGround)
                                    // Local selection, initialised from the state whenever the ground or its selection changes.
                                    val (selected, setSelected) = remember(ratingGround, initiallySelected) { mutableStateOf(initiallySelected) }
                                    Row(
                                        modifier = Modifier
                                            .padding(vertical = 4.dp)
                                            .padding(horizontal = 16.dp)
                                            .clickable {
                                                // Until recomposition, selected keeps its value from
                                                // before the tap. So !selected below means the
                                                // ground is now being selected: for an unticked
                                                // ground, selected is false, it gets added, and the
                                                // tick turns on.
                                                setSelected(!selected)
                                                val selectedGrounds = if (!selected) {
                                                    // Adds to or removes from the state's list, not the
                                                    // local flags. A ground whose flag differs from
                                                    // state therefore follows the state's list on the
                                                    // next tap.
                                                    state.selectedRatingGrounds + ratingGround
                                                } else {
                                                    state.selectedRatingGrounds - ratingGround
                                                }
                                                // Everything except selectedRatingGrounds is copied
                                                // from the state of this composition, so the caller
                                                // gets a full replacement state.
                                                onStateChanged(state.copy(selectedRatingGrounds = selectedGrounds))
                                            },
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A null title is shown as empty text, so the row still
                                        // has its tick.
                                        Text(
                                            text = ratingGround.title ?: "",
                                            modifier = Modifier.weight(1f)
                                        )
                                        // The tick is always drawn; only its tint shows whether
                                        // the ground is selected.
                                        Icon(
                                            painter = painterResource(id = R.drawable.ic_check),
                                            contentDescription = "Selected",
                                            tint = if (selected) {
                                                colorResource(id = R.color.rating_ground_selected)
                                            } else {
                                                Color.LightGray
                                            }
                                        )
                                    }
                                }
                            }

                            // The comment field is always the last item, whether or not grounds
                            // are listed.
                            item {
                                // Done only hides the keyboard and does not submit. Every edit
                                // goes to onCommentChanged, and the field keeps showing
                                // state.comment until the caller updates it.
                                Design.TextField(
                                    modifier = Modifier.fillMaxWidth(),
                                    value = state.comment,
                                    placeholder = stringResource(R.string.rate_order_comment_hint),
                                    keyboardActions = KeyboardActions(
                                        onDone = {
                                            softwareKeyboardController?.hide()
                                        }
                                    ),
                                    enabled = !state.alreadyRated,
                                    keyboardOptions = KeyboardOptions(
                                        imeAction = ImeAction.Done
                                    ),
                                    onValueChange = onCommentChanged
                                )
                            }
                        }

                        // Without this block, the button reference is never placed, and the list's
                        // constraints do not depend on it.
                        if (!state.alreadyRated) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                                    .constrainAs(button) {
                                        // The button goes between the bottom of the list and the
                                        // bottom of the parent. fillToConstraints stretches it
                                        // between the parent's edges, less the 16dp padding
                                        // applied before constrainAs.
                                        top.linkTo(ratingGrounds.bottom)
                                        bottom.linkTo(parent.bottom)
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        width = Dimension.fillToConstraints
                                    },
                                contentAlignment = Alignment.TopCenter
                            ) {
                                // Hides the keyboard before reporting the press, so an open
                                // comment keyboard does not stay up over the result.
                                Design.Button(
                                    text = stringResource(R.string.rate_order_rate_button),
                                    onClick = {
                                        softwareKeyboardController?.hide()
                                        onRateOrderPressed()
                                    },
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws stars 1 to 5, and star i is lit when i is at most state.rating. For example, a rating of 3
 * lights stars 1, 2 and 3, a rating of 0 lights none, and any rating of 5 or more lights all five.
 */
@Composable
private fun RatingBar(
    modifier: Modifier,
    state: RateOrderViewState,
    onRatingChanged: (Int) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        for (i in 1..5) {
            Box(modifier = Modifier.padding(horizontal = 4.dp)) {
                // enabled is always true, so stars still respond visually to taps after rating.
                // Only the alreadyRated check in the lambda stops the new value from being
                // reported.
                StarButton(i <= state.rating, enabled = true) {
                    if (!state.alreadyRated) {
                        // Reports the tapped star's position as the new rating; the lit stars
                        // change only once the caller passes back a state with that rating.
                        onRatingChanged(i)
                    }
                }
            }
        }
    }
}

/**
 * A 48dp clickable star icon whose tint comes from one of two fixed colours, depending on
 * selected. The interaction source is remembered so that ripple and press state survive
 * recomposition.
 */
@Composable
private fun StarButton(selected: Boolean, enabled: Boolean, onStarPressed: () -> Unit) {
    val imgPainter = painterResource(id = R.drawable.ic_star)
    val interactionSource = remember { MutableInteractionSource() }
    Icon(painter = imgPainter,
        contentDescription = "ic_star",
        modifier = Modifier
            .size(48.dp)
            .clickable(
                interactionSource,
                LocalIndication.current,
                enabled,
                onClick = onStarPressed
            ),
        tint = if (selected) Color(0xFFFFBF00) else Color(0xFFE8E8E8)
    )
}

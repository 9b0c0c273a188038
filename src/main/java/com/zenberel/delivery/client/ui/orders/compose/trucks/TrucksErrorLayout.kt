/*
 * Draws a full-screen truck error panel: a close icon at the top end, then a centred column with
 * an image, a message and a primary button. All text comes from TrucksErrorViewState. The
 * composable holds no state of its own and reports clicks only through its two callbacks. The
 * preview renders it inside Design.Theme with sample text and callbacks that do nothing.
 */
package com.zenberel.delivery.client.ui.orders.compose.trucks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.design.Design
import app.res.ResourceIds
import com.talledor.base.ui.compose.components.ButtonStyle
import com.talledor.base.ui.compose.components.IconButton
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.theme.Theme

@Composable
fun TrucksErrorView(
    state: TrucksErrorViewState,
    onBackPressed: (dismissOnBack: Boolean) -> Unit,
    onCTAClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The close icon always passes true, so TrucksErrorViewModel.onBackPressed both exits the
        // router and asks the coordinator to dismiss the error.
        Design.IconButton(
            onClick = { onBackPressed(true) },
            modifier = Modifier.align(Alignment.End),
            iconRes = ResourceIds.closeIcon
        )
        // The Box takes all the space left below the close icon, with 16dp padding, so the inner
        // column can be centred in that area.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)) {
            // The 16dp bottom padding sits inside the centred column, so the content is placed
            // slightly higher than true centre.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription makes accessibility services skip the image. FillWidth
                // scales the image to the column width and keeps its aspect ratio.
                Image(
                    painter = painterResource(id = ResourceIds.trucksErrorImage),
                    contentDescription = null,
                    modifier = Modifier,
                    contentScale = ContentScale.FillWidth
                )
                // The 32dp vertical padding separates the message from the image above it and the
                // button below it.
                Text(
                    text = state.message,
                    textAlign = TextAlign.Center,
                    style = Design.typography.titleStyles.primaryStyle,
                    modifier = Modifier
                        .padding(vertical = 32.dp)
                )
                // wrapContentWidth keeps the button as wide as its label instead of stretching it
                // across the column.
                Design.Button(
                    text = state.ctaText,
                    onClick = onCTAClicked,
                    modifier = Modifier.wrapContentWidth(),
                    style = ButtonStyle.primary
                )
            }
        }
    }
}

@Preview
@Composable
fun TrucksErrorViewPreview() {
    Design.Theme {
        // The empty onBackPressed lambda ignores the Boolean it receives.
        TrucksErrorView(
            state = TrucksErrorViewState(
                message = "Looks like there isnâ€™t a Truck service where your delivery starts and/or ends. Place another order (Gazelle, Light) or choose other dates.",
                ctaText = "Place another order"
            ),
            onCTAClicked = {},
            onBackPressed = {}
        )
    }
}

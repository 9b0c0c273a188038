/*
 * Draws themed icons as extensions on Design. One overload loads a drawable resource through
 * painterResource, and the other takes a ready Painter. Both hand it to the Material Icon with a
 * null content description, so the icon is treated as decorative with no accessibility label. The
 * tint comes from the IconTint value's iconColor, which defaults to PRIMARY. The preview places a
 * default icon beside a LINK-tinted one.
 */
package com.talledor.base.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zenberel.delivery.client.R
import com.talledor.base.ui.compose.theme.Theme
import app.design.Design

@Composable
fun Design.Icon(
    @DrawableRes resourceId: Int,
    modifier: Modifier = Modifier,
    tint: IconTint = IconTint.PRIMARY,
) {
    Icon(
        painter = painterResource(id = resourceId),
        contentDescription = null,
        modifier = modifier,
        tint = tint.iconColor,
    )
}

@Composable
fun Design.Icon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: IconTint = IconTint.PRIMARY,
) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        tint = tint.iconColor,
    )
}

@Preview
@Composable
fun PreviewIcon() {
    // The preview wraps its content in the theme so that the tint colours resolve inside it.
    Design.Theme {
        with(Design) {
            Row(Modifier.padding(16.dp)) {
                Icon(R.drawable.ic_arrow_drop_down_24)
                Spacer(modifier = Modifier.width(16.dp))
                Icon(R.drawable.ic_arrow_drop_down_24, tint = IconTint.LINK)
            }
        }
    }
}

/*
 * Draws a purely decorative image under the Design scope, either from a drawable resource id or
 * from a ready Painter; both overloads pass a null content description, so accessibility services
 * skip the image.
 */
package com.talledor.base.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.design.Design

@Composable
fun Design.Image(
    @DrawableRes resourceId: Int,
    modifier: Modifier = Modifier,
) {
    // painterResource loads the drawable during composition, so the resource id must point to a
    // drawable the painter loader can read.
    Image(
        painter = painterResource(resourceId),
        modifier = modifier,
        contentDescription = null,
    )
}

@Composable
fun Design.Image(
    painter: Painter,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painter,
        modifier = modifier,
        contentDescription = null,
    )
}

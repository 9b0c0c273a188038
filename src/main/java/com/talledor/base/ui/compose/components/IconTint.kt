/*
 * Maps each tint option to a color from the design system's palette, so callers pick a tint by
 * name and read the actual Color only while composing.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.Design

enum class IconTint {
    PRIMARY,
    SECONDARY,
    INVERSE,
    ON_PRIMARY,
    ON_WARNING,
    LINK,
    ;

    val iconColor: Color
        @Composable get() =
            when (this) {
                PRIMARY -> Design.colors.primary
                SECONDARY -> Design.colors.secondary
                INVERSE -> Design.colors.inverse
                // Goes through contentColorFor, so the result depends on the Material theme's
                // pairing for that background rather than on a direct palette entry.
                ON_PRIMARY -> contentColorFor(Design.colors.onPrimaryBackground)
                ON_WARNING -> Design.colors.warning
                LINK -> Design.colors.link
            }
}

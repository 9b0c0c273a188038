/*
 * Collects the theme in one singleton: colors are read from a composition local, so only inside a
 * composable, while typography, dimensions and shapes are built once.
 */
package app.design

import androidx.compose.runtime.Composable
import com.talledor.base.ui.compose.theme.AppShapes
import com.talledor.base.ui.compose.theme.AppTypography
import com.talledor.base.ui.compose.theme.ColorTheme
import com.talledor.base.ui.compose.theme.Dimens
import com.talledor.base.ui.compose.theme.DesignColors
import com.talledor.base.ui.compose.theme.LocalDesignColors
import com.talledor.base.ui.compose.theme.Palette

/**
 * Design System
 *
 * Design System uses following categories:
 * Colors, Typography, Dimensions, Shapes
 */
object Design {

    val colors: DesignColors
        @Composable
        get() = LocalDesignColors.current

    val typography = AppTypography()
    val dimensions = Dimens()
    val shapes = AppShapes()

    /**
     * Starts at AUTO, and nothing outside this object can change it, unlike palette below.
     */
    var colorTheme = ColorTheme.AUTO
        private set
    var palette = Palette.BLUE

}

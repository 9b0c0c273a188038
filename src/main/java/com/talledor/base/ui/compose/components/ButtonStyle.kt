/*
 * Describes a button's look as one immutable value: a colour scheme, a size, a visual treatment
 * and an optional name, with LARGE and FILLED as defaults. The companion holds ready-made presets,
 * each named after itself. Presets differ from the defaults only where they set SMALL size or a
 * TEXT or OUTLINED visual. No preset uses the ERROR scheme.
 */
package com.talledor.base.ui.compose.components

/**
 * As a data class its equality includes name, so an unnamed style is not equal to a preset with
 * the same scheme, size and visual.
 */
data class ButtonStyle(
    val scheme: Scheme,
    val size: Size = Size.LARGE,
    val visual: Visual = Visual.FILLED,
    val name: String? = null,
) {
    companion object Presets {
        val primary = ButtonStyle(Scheme.PRIMARY, name = "PRIMARY")
        val primarySmall = ButtonStyle(Scheme.PRIMARY, Size.SMALL, name = "PRIMARY_SMALL")
        val secondary = ButtonStyle(Scheme.SECONDARY, name = "SECONDARY")
        val positive = ButtonStyle(Scheme.POSITIVE, name = "POSITIVE")
        val negative = ButtonStyle(Scheme.NEGATIVE, name = "NEGATIVE")
        val background = ButtonStyle(Scheme.BACKGROUND, name = "BACKGROUND")
        val backgroundSmall = ButtonStyle(Scheme.BACKGROUND, Size.SMALL, name = "BACKGROUND_SMALL")
        val flat = ButtonStyle(Scheme.PRIMARY, visual = Visual.TEXT, name = "FLAT")
        val outlined = ButtonStyle(Scheme.PRIMARY, visual = Visual.OUTLINED, name = "OUTLINED")
    }

    enum class Scheme {
        PRIMARY,
        SECONDARY,
        POSITIVE,
        NEGATIVE,
        ERROR,
        BACKGROUND,
    }

    enum class Size {
        SMALL,
        LARGE,
    }

    enum class Visual {
        FILLED,
        OUTLINED,
        TEXT,
    }
}

/*
 * Holds five neutral theme colours: plain, alternate and emphasised containers, plus plain and
 * emphasised borders.
 */
package io.intercom.android.sdk.ui.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class IntercomNeutralColor(
    val container: Color,
    val containerAlt: Color,
    val containerEmphasis: Color,
    val border: Color,
    val borderEmphasis: Color,
)

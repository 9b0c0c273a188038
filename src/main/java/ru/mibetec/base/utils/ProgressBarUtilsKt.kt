/*
 * Tints a ProgressBar's indeterminate drawable with a color resource.
 */
package ru.mibetec.base.utils

import android.graphics.PorterDuff
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

fun ProgressBar.setIndeterminateTint(color: Int) {
    // The color argument is a resource id resolved here, and MULTIPLY blends it with the
    // drawable's pixels.
    this.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this.context, color), PorterDuff.Mode.MULTIPLY)
}

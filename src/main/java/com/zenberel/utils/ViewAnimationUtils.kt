package com.zenberel.utils

import android.graphics.Rect
import android.view.View

fun View.fadeIn() {
    // Keeps the current alpha of an already visible view so it does not flash back to zero.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
        alpha = 0f
    }
    animate().run {
        duration = 300
        alpha(1f)
        // Clears the listener left by fadeOut, since each view reuses one animator.
        setListener(null)
        start()
    }
}

fun View.fadeOut() {
    if (visibility == View.GONE) return
    alpha = 1f
    animate().run {
        duration = 300
        alpha(0f)
        setListener(AnimationCompleteListener {
            // The listener also runs on cancel, so hide only if the fade actually reached zero.
            if (this@fadeOut.alpha == 0f) {
                this@fadeOut.visibility = View.GONE
            }
        })
        start()
    }
}

fun View.isFullyVisible(): Boolean {
    val rect = Rect()
    return getGlobalVisibleRect(rect) && this.height == rect.height() && this.width == rect.width()
}

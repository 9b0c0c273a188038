/*
 * Smoothly scrolls a HorizontalScrollView just far enough to bring a child view's edge into sight,
 * and leaves it still when the view is already fully visible.
 */
package com.zenberel.delivery.client.ui.orders.utils

import android.view.View
import android.widget.HorizontalScrollView

/**
 *  Скроллит HorizontalScrollView к
 *  ближайшей границе вьюшки
 */
fun HorizontalScrollView.scrollToView(view: View) {
    val left = view.left
    val right = view.right
    val horizontalOffset = width
    val currentHorizontalPosition = scrollX
    when {
        left < currentHorizontalPosition ->
            this.smoothScrollTo(left, 0)

        // The right edge lies past the visible window. With width 300 and right 500, it scrolls to
        // 200 so that the right edges line up.
        right > currentHorizontalPosition + horizontalOffset ->
            this.smoothScrollTo(right - horizontalOffset, 0)
    }
}

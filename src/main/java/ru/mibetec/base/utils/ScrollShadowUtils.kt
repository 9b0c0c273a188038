/*
 * Keeps a NestedScrollView's top and bottom shadows in step with its scroll position by calling
 * caller-supplied show and hide callbacks, then passes each scroll event on to an optional extra
 * listener. Direction -1 of canScrollVertically decides the top shadow and direction 1 the bottom
 * one. The per-event work is done by the private dispatchScrollChange, which gets all callbacks
 * and event values as parameters and keeps no state of its own.
 */
package ru.mibetec.base.utils

import androidx.core.widget.NestedScrollView

/**
 * Allows to disable scroll shadows when they are not needed
 */
fun NestedScrollView.attachScrollShadows(
    showTopShadow: () -> Unit,
    hideTopShadow: () -> Unit,
    showBottomShadow: () -> Unit,
    hideBottomShadow: () -> Unit,
    listener: NestedScrollView.OnScrollChangeListener? = null
) {
    setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
        private var canScrollUp = this@attachScrollShadows.canScrollVertically(-1)
        private var canScrollDown = this@attachScrollShadows.canScrollVertically(1)

        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            val canScrollDownNew = v.canScrollVertically(1)
            if (canScrollDownNew != canScrollDown) {
                canScrollDown = canScrollDownNew
                if (canScrollDownNew) showBottomShadow() else hideBottomShadow()
            }

            val canScrollUpNew = v.canScrollVertically(-1)
            if (canScrollUpNew != canScrollUp) {
                canScrollUp = canScrollUpNew
                if (canScrollUpNew) showTopShadow() else hideTopShadow()
            }

            listener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    })

    // The shadows are updated only from scroll events, so nothing is shown or hidden until the
    // first scroll after attaching.
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        dispatchScrollChange(showBottomShadow, hideBottomShadow, showTopShadow, hideTopShadow, listener, v, scrollX, scrollY, oldScrollX, oldScrollY)
    })
}

/**
 * On every event, both edges are rechecked and one of each pair of callbacks runs even if nothing
 * changed, so callbacks should tolerate repeats; at scrollY 0 on long content, the bottom shadow
 * shows and the top hides.
 */
private fun dispatchScrollChange(
    showBottomShadow: () -> Unit,
    hideBottomShadow: () -> Unit,
    showTopShadow: () -> Unit,
    hideTopShadow: () -> Unit,
    listener: NestedScrollView.OnScrollChangeListener?,
    v: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
) {
    // Bottom
    if (v.canScrollVertically(1)) showBottomShadow() else hideBottomShadow()
    // Top
    if (v.canScrollVertically(-1)) showTopShadow() else hideTopShadow()
    // propagate event
    listener?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
}

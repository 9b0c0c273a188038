/*
 * View helpers for visibility and padding, plus a click listener that ignores taps arriving too
 * soon after the last accepted one.
 */
package ru.mibetec.base.utils

import android.os.SystemClock
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

/**
 * [View.setOnClickListener], но c "защитой" от быстрых повторных нажатий
 */
fun View.setThrottledClickListener(throttleMillis: Long = 600L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < throttleMillis) {
                return
            } else {
                action()
            }

            // Only accepted clicks reset the timer, so with 600 ms, taps 400 ms and 700 ms after
            // an accepted one are skipped and run, respectively.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setPaddings(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) {
    setPadding(left, top, right, bottom)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

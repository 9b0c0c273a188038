/*
 * Hit-tests a touch event against a view's on-screen rectangle using raw screen coordinates.
 */
package ru.mibetec.base.utils

import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Checks if event is within view bounds.
 */
fun isEventInsideView(event: MotionEvent, view: View): Boolean {
    val x = event.rawX.roundToInt()
    val y = event.rawY.roundToInt()
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    // All edges count as inside: left 100, width 50 accepts x 100 through 150.
    return x >= left &&
        x <= left + view.width &&
        y >= top &&
        y <= top + view.height
}

/*
 * Stops a RecyclerView's scroll when a drag begins mostly across the list's single scroll axis.
 * The touch callbacks record where the active pointer went down and the latest move delta, and
 * never intercept the gesture. The scroll callback reads those deltas when the state first turns
 * from idle to dragging. The listener must be registered both ways on the same RecyclerView,
 * because the scroll decision relies on deltas collected by the touch side.
 */
package ru.mibetec.base.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Отслеживание направления скролла на [RecyclerView].
 * Добавить в [RecyclerView.addOnScrollListener] и [RecyclerView.addOnItemTouchListener]
 */
internal class SwipeDirectionListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Текущее состояние скролла
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Начальная точка события касания
     */
    private var initialX = 0

    /**
     * Начальная точка события касания
     */
    private var initialY = 0

    /**
     * дельта по иксу
     */
    private var deltaX = 0

    /**
     * дельта по игрику
     */
    private var deltaY = 0

    /**
     * id активного указателя
     */
    private var activePointerId = MotionEvent.INVALID_POINTER_ID

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // no-op
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncation rounds non-negative coordinates to the nearest
                // pixel.
                initialX = (e.x + 0.5f).toInt()
                initialY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = e.findPointerIndex(activePointerId)
                // Once dragging has started the deltas stop updating, so they describe the motion
                // up to the drag start. A negative index means the active pointer is gone.
                if (pointerIndex < 0 || scrollState == RecyclerView.SCROLL_STATE_DRAGGING) return false

                val x = (e.getX(pointerIndex) + 0.5f).toInt()
                val y = (e.getY(pointerIndex) + 0.5f).toInt()

                deltaX = (x - initialX)
                deltaY = (y - initialY)
            }
            // A new finger becomes the active pointer and the origin moves to it, so the deltas
            // follow the latest finger.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                activePointerId = e.getPointerId(actionIndex)
                initialX = (e.getX(actionIndex) + 0.5f).toInt()
                initialY = (e.getY(actionIndex) + 0.5f).toInt()
            }
        }
        // Always returns false, so the RecyclerView handles every touch itself.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // no-op
    }

    // Stops the scroll when a drag starts across the list's scroll direction
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldScrollState = scrollState
        scrollState = newState

        if (oldScrollState == RecyclerView.SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_DRAGGING
        ) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val canScrollHorizontally = layoutManager.canScrollHorizontally()
                val canScrollVertically = layoutManager.canScrollVertically()
                // With both axes scrollable, or neither, there is no single cross direction, so
                // nothing is stopped.
                if (canScrollVertically == canScrollHorizontally) return

                val movedVertically = canScrollHorizontally && abs(deltaY) > abs(deltaX)
                // For example, a vertical list with deltaX 30 and deltaY 10 counts as moved
                // horizontally and stops the scroll.
                val movedHorizontally = canScrollVertically && abs(deltaX) > abs(deltaY)
                if (movedVertically || movedHorizontally) {
                    recyclerView.stopScroll()
                }
            }
        }
    }
}

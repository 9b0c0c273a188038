/*
 * Keeps one SnackbarManager per Activity and at most one snackbar on screen for it. show first
 * dismisses the current one with CONSECUTIVE, then adds the new view at the top of snackbar.layout
 * and starts its timeout. Timeouts are Handler messages tagged with the snackbar itself, so
 * dismiss, a drag start or the next show cancels only that snackbar's pending timeout.
 */
package ru.mibetec.base.ui.snackbar

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Снекбары одной активности: показывается один за раз, новый закрывает прежний (CONSECUTIVE),
 * смахнутый закрывается со SWIPE, а снекбар с duration - по таймауту, который на время
 * перетаскивания снимается.
 */
class SnackbarManager private constructor() {

    enum class DismissDirection {
        TO_TOP,
        TO_LEFT,
        TO_RIGHT
    }

    private val handler = Handler(Looper.getMainLooper())
    private var current: WeakReference<SnackbarPlus>? = null

    fun show(snackbar: SnackbarPlus) {
        current?.get()?.let { dismiss(it, SnackbarPlus.DismissEvent.CONSECUTIVE) }
        current = WeakReference(snackbar)
        val view = snackbar.view
        // A drag stops the countdown, and a cancelled drag snaps the view back and restarts the
        // full duration. With 3000 ms, a drag released at 2000 ms closes the snackbar 3000 ms
        // after release, not 1000.
        view.onDragStarted = { handler.removeCallbacksAndMessages(snackbar) }
        view.onDragCancelled = {
            view.translationX = 0f
            view.translationY = 0f
            scheduleTimeout(snackbar)
        }
        view.onDismissed = { dismiss(snackbar, SnackbarPlus.DismissEvent.SWIPE) }
        snackbar.layout.addView(
            view,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        snackbar.shown = true
        snackbar.onShown()
        scheduleTimeout(snackbar)
    }

    fun dismiss(snackbar: SnackbarPlus, event: SnackbarPlus.DismissEvent) {
        // A second dismiss of the same snackbar returns here, so onDismissed reports one event per
        // showing.
        if (!snackbar.shown) return
        handler.removeCallbacksAndMessages(snackbar)
        snackbar.layout.removeView(snackbar.view)
        snackbar.shown = false
        // current is cleared only when it is this snackbar, so dismissing an older one keeps the
        // newer one tracked.
        if (current?.get() === snackbar) current = null
        snackbar.onDismissed(event)
    }

    private fun scheduleTimeout(snackbar: SnackbarPlus) {
        // A null duration means no timeout: the snackbar stays until it is swiped, dismissed or
        // replaced.
        val duration = snackbar.duration ?: return
        handler.postAtTime(
            { dismiss(snackbar, SnackbarPlus.DismissEvent.TIMEOUT) },
            snackbar,
            SystemClock.uptimeMillis() + duration.millis
        )
    }

    companion object {
        /**
         * Weak keys let a finished Activity be collected together with its manager.
         */
        private val managers = WeakHashMap<Activity, SnackbarManager>()

        fun of(activity: Activity): SnackbarManager = managers.getOrPut(activity) { SnackbarManager() }
    }
}

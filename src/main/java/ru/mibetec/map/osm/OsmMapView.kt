/*
 * Extends the osmdroid map view so it can report whether a finger is on the map, and can notify
 * registered listeners when a touch gesture ends and when the view is resized. Listeners are kept
 * in plain lists in the order they were added. They are called synchronously from the view's own
 * touch and layout callbacks.
 */
package ru.mibetec.map.osm

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import org.osmdroid.views.MapView

class OsmMapView(context: Context?, attributeSet: AttributeSet?) : MapView(context, attributeSet) {

    interface CameraIdleListener {
        fun onCameraIdle()
    }

    interface SizeChangedListener {
        fun onSizeChanged(w: Int, h: Int)
    }

    private val cameraIdleListeners = ArrayList<CameraIdleListener>()

    private val sizeChangedListeners = ArrayList<SizeChangedListener>()

    private var touching = false

    fun addCameraIdleListener(listener: CameraIdleListener) {
        cameraIdleListeners.add(listener)
    }

    fun addSizeChangedListener(listener: SizeChangedListener) {
        sizeChangedListeners.add(listener)
    }

    fun isTouching(): Boolean = touching

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        for (listener in sizeChangedListeners) {
            listener.onSizeChanged(w, h)
        }
    }

    /**
     * A finger down stops parent views from intercepting the gesture, so the map keeps pans and
     * zooms. Up or cancel lifts that block, clears the flag and fires the camera-idle listeners,
     * even when the map did not move. Other actions, and a null event, only pass through to the
     * map's own handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                requestDisallowInterceptTouchEvent(true)
                touching = true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
                touching = false
                for (listener in cameraIdleListeners) {
                    listener.onCameraIdle()
                }
            }
        }
        return super.onTouchEvent(event)
    }
}

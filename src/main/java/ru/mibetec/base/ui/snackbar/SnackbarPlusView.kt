/*
 * A snackbar view that shows a title, an optional subtitle and either an action button or the
 * style's icon, and that can be swiped away. Touch handling starts a drag once the finger moves
 * past the touch slop. It then moves the view along one axis and, on release, reports either a
 * cancelled drag or a dismissal direction through its callbacks. The drag state is set only in
 * onInterceptTouchEvent, which onTouchEvent also calls while no drag is running. After each height
 * change, the action container's constraints are redone in a posted message.
 */
package ru.mibetec.base.ui.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import ru.mibetec.base.ui.base.BaseFrameLayout
import ru.mibetec.base.ui.databinding.SnackbarPlusViewBinding
import ru.mibetec.base.utils.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

@SuppressLint("ClickableViewAccessibility")
class SnackbarPlusView(
    context: Context,
    private val style: SnackbarPlus.Style,
    title: CharSequence
) : BaseFrameLayout(context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * While travel on the current axis stays below this, the drag may still switch to the other
     * axis; beyond it the axis is locked.
     */
    private val lockThresholdPx = dpToPx(16).toFloat()
    /**
     * Compared with the larger of the two axis distances on release: below it the drag is
     * cancelled, otherwise the view is dismissed.
     */
    private val dismissThresholdPx = dpToPx(32).toFloat()

    /**
     * Although lazy, init reads it, so inflation happens during construction and attaches the
     * layout as this view's child.
     */
    private val binding by lazy { SnackbarPlusViewBinding.inflate(LayoutInflater.from(context), this, true) }

    private var dragging = false
    private var dragOrientation = DragOrientation.VERTICAL

    /**
     * Raw screen point where the slop was crossed; drag distances are measured from here, not from
     * the down point.
     */
    private var dragStartX = 0f
    private var dragStartY = 0f

    private var startTranslationX = 0F
    private var startTranslationY = 0F

    /**
     * Rounded raw position of ACTION_DOWN, used only for the slop check.
     */
    private var downX = 0
    private var downY = 0

    var onDragStarted: () -> Unit = {}
    var onDragCancelled: () -> Unit = {}
    var onDismissed: (SnackbarManager.DismissDirection) -> Unit = {}

    private fun ignoreClick(view: View) {

    }

    /**
     * The view argument is unused; for actions set through SnackbarPlus, the listener first
     * dismisses with ACTION and then runs the caller's callback.
     */
    private fun invokeAction(action: SnackbarPlus.Action, view: View) {
        action.onClickListener.invoke()
    }

    // Short snackbars pin the action to the top; taller ones drop that constraint and keep a bottom margin.
    private fun relayoutForHeight(height: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        // For example, at density 2 the limit is 160px, so a 150px-tall view pins the action to
        // the top.
        if (height < dpToPx(80)) {
            constraintSet.connect(
                binding.actionContainer.id,
                TOP,
                ConstraintSet.PARENT_ID,
                TOP
            )
            constraintSet.setMargin(binding.actionContainer.id, BOTTOM, 0)
        } else {
            constraintSet.clear(binding.actionContainer.id, TOP)
            constraintSet.setMargin(
                binding.actionContainer.id, ConstraintSet.BOTTOM, dpToPx(16)
            )
        }
        constraintSet.applyTo(binding.contentLayout)
    }

    var action: SnackbarPlus.Action? = null
        set(value) {
            field = value
            // Without an action, the style's default icon takes the container slot and clicks on
            // it do nothing; a style without an icon hides the container.
            if (value == null) {
                style.defaultIcon?.let {
                    binding.actionContainer.visibility = View.VISIBLE
                    binding.actionContainer.setOnClickListener { v -> ignoreClick(v) }
                    binding.actionButton.visibility = View.GONE
                    binding.actionIcon.visibility = View.VISIBLE
                    binding.actionIcon.setImageResource(it)
                } ?: run {
                    binding.actionContainer.visibility = View.GONE
                }
            } else {
                binding.actionContainer.visibility = View.VISIBLE
                binding.actionContainer.setOnClickListener { v -> invokeAction(value, v) }
                binding.actionButton.visibility = View.VISIBLE
                binding.actionIcon.visibility = View.GONE
                binding.actionButton.text = value.title
            }
        }

    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            // Hiding keeps the previous text in the TextView, so the getter may still return it.
            if (value.isNullOrBlank()) {
                binding.subtitle.visibility = View.GONE
            } else {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = value
            }
        }

    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    init {
        setBackgroundResource(style.background)
        binding.actionButton.setTextColor(style.actionButtonColor)
        this.title = title
        this.subtitle = null
        // Runs last, so the container starts showing the style's icon, or is hidden if the style
        // has none.
        this.action = null
    }

    val isDragging: Boolean
        get() = dragging

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The change is posted rather than applied inside the size pass, and is skipped when only
        // the width changed.
        if (oldh != h) handler.post {
            relayoutForHeight(h)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Once dragging, every event is taken from the children and sent to onTouchEvent.
        if (dragging) {
            return true
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.rawX.roundToInt()
                downY = event.rawY.roundToInt()
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                val xDiff = abs(event.rawX.roundToInt() - downX)
                val yDiff = abs(event.rawY.roundToInt() - downY)
                // With a slop of 8px, a down at (100,100) and a move to (105,112) give 5 and 12;
                // since 12 > 8, a vertical drag starts. Ties also choose vertical.
                if (max(xDiff, yDiff) > touchSlop) {
                    dragging = true
                    dragStartX = event.rawX
                    dragStartY = event.rawY
                    // Saved so the drag moves relative to any offset the view already has.
                    startTranslationX = translationX
                    startTranslationY = translationY
                    if (xDiff > yDiff) {
                        dragOrientation = DragOrientation.HORIZONTAL
                    } else {
                        dragOrientation = DragOrientation.VERTICAL
                    }
                    onDragStarted.invoke()
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) {
            onInterceptTouchEvent(event)
            // Returning true for ACTION_DOWN keeps the rest of the gesture coming here, so a drag
            // can start even when no child handles the touch.
            return super.onTouchEvent(event) || event.action == MotionEvent.ACTION_DOWN || dragging
        } else {
            val xDiff = abs(event.rawX.roundToInt() - dragStartX)
            val yDiff = abs(event.rawY.roundToInt() - dragStartY)

            when (dragOrientation) {
                DragOrientation.VERTICAL -> {
                    // At density 2 the lock is 32px: a vertical drag with xDiff 20 and yDiff 10
                    // switches to horizontal.
                    if (xDiff > yDiff && yDiff < lockThresholdPx) {
                        dragOrientation = DragOrientation.HORIZONTAL
                    }
                }
                DragOrientation.HORIZONTAL -> {
                    if (yDiff > xDiff && xDiff < lockThresholdPx) {
                        dragOrientation = DragOrientation.VERTICAL
                    }
                }
            }

            // Only the active axis follows the finger; the other axis is held at its starting
            // translation.
            when (dragOrientation) {
                DragOrientation.VERTICAL -> {
                    translationX = startTranslationX
                    translationY = startTranslationY + (event.rawY.roundToInt() - dragStartY)
                }
                DragOrientation.HORIZONTAL -> {
                    translationX = startTranslationX + (event.rawX.roundToInt() - dragStartX)
                    translationY = startTranslationY
                }
            }

            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                dragging = false
                // At density 2 the limit is 64px: a horizontal release with xDiff 50 is cancelled,
                // and one with xDiff 70 dismisses. Translation is not reset here.
                if (max(xDiff, yDiff) < dismissThresholdPx) {
                    onDragCancelled.invoke()
                } else {
                    val direction = when (dragOrientation) {
                        // A vertical drag reports TO_TOP whether it went up or down.
                        DragOrientation.VERTICAL -> SnackbarManager.DismissDirection.TO_TOP
                        else -> {
                            if (event.rawX.roundToInt() > dragStartX) {
                                SnackbarManager.DismissDirection.TO_RIGHT
                            } else {
                                SnackbarManager.DismissDirection.TO_LEFT
                            }
                        }
                    }
                    onDismissed.invoke(direction)
                }
            }
            // Every event during a drag is consumed, including the final up or cancel.
            return true
        }
    }

    private enum class DragOrientation {
        VERTICAL, HORIZONTAL
    }
}

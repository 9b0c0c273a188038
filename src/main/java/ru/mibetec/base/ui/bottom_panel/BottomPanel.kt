/*
 * Implements a bottom sheet that moves by shifting its own translationY between three resting
 * offsets (expanded, middle, collapsed) computed from its measured height, middleHeight, minHeight
 * and bottom margin. Touches flow from onInterceptTouchEvent, which decides whether to take a
 * gesture from the content, into onTouchEvent, which follows the finger and, on release, chooses a
 * resting position and animates to it through updatePosition. A private state (FIXED, ANIMATING,
 * DRAGGING) is shared by all these paths: dragging blocks repositioning, and each return to FIXED
 * reports the pending position once through onPositionChangedCallback. Scroll-percentage listeners
 * are notified on every drag step and every animation frame.
 */
package ru.mibetec.base.ui.bottom_panel

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import ru.mibetec.base.ui.base.BaseFrameLayout
import ru.mibetec.base.utils.dpToPx

/**
 * Панель, которая может быть залочена внизу экрана, либо
 * изменять свое положение программно или свайпом. Варианты состояния
 * слайдера задаются данное типом Position (не может быть нулл).
 */
open class BottomPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Текущая позиция билда.
     */
    var position: Position = Position.EXPANDED
        /**
         * Every assignment also queues the position, so the change is reported only once the panel
         * settles back into FIXED.
         */
        protected set(position) {
            field = position
            pendingPosition = position
        }

    /**
     * Высота панели в средней позиции.
     */
    var middleHeight = 0
        set(value) {
            field = value
            // While resting at MIDDLE the panel jumps to the new offset at once; during an
            // animation the animation restarts toward the recomputed target.
            if (state == State.FIXED && position == Position.MIDDLE) {
                updatePosition(false)
            } else if (state == State.ANIMATING) {
                updatePosition(true)
            }
        }

    /**
     * Минимальная высота, на которую может сворачиваться блок.
     */
    var minHeight = 0
        set(value) {
            field = value
            // Same rule as middleHeight, but for the COLLAPSED rest offset.
            if (state == State.FIXED && position == Position.COLLAPSED) {
                updatePosition(false)
            } else if (state == State.ANIMATING) {
                updatePosition(true)
            }
        }

    /**
     * Включена или нет промежуточная позиция
     */
    var middlePositionEnabled = true

    /**
     * Флаг блокировки: если выставлен, панель не перехватывает касания.
     */
    var locked = false

    /**
     * Only the transition into FIXED has a side effect: it reports the queued position with the
     * programmaticChange flag, then clears the queue so the same change is not reported twice.
     */
    private var state = State.FIXED
        set(value) {
            field = value
            if (value == State.FIXED) {
                val pending = pendingPosition
                if (pending != null) {
                    onPositionChangedCallback?.invoke(pending, programmaticChange)
                    pendingPosition = null
                }
            }
        }
    private var animator: Animator? = null
    private var pendingPosition: Position? = null
    private var programmaticChange = false
    private var maxHeight = 0
    private var dragStartTranslationY = 0f
    /**
     * dragStartY, dragStartPosition and maxDragDistance are filled by startDrag and cleared on
     * release; the non-null assertions in onTouchEvent rely on state being DRAGGING only after
     * startDrag has run.
     */
    private var dragStartY: Float? = null
    private var dragStartPosition: Position? = null
    private var maxDragDistance: Float? = null
    private val touchSlop: Int
    /**
     * Local y of the last ACTION_DOWN outside the drag zone, used to measure move distance against
     * touchSlop.
     */
    private var touchStartY = 0
    private var dragZoneTopPx: Int
    private var animationStartTime: Long = 0

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop

        // A down touch within this top strip starts a drag at once, before any child can take it.
        dragZoneTopPx = 24.dpToPx()
    }

    /**
     * Коллбэк, позволяющий определить, может ли коронтент панели
     * скролится вниз.
     */
    var canChildScrollUpCallback: ((BottomPanel, MotionEvent) -> Boolean)? = null

    /**
     * Коллбэк, вызываемый при изменении позиции панели.
     */
    var onPositionChangedCallback: ((Position, Boolean) -> Unit)? = null

    /**
     * Коллбэк, вызываемый после окончания анимации смены позиции панели.
     */
    var onPositionChangeAnimationEndedCallback: ((Position) -> Unit)? = null

    /**
     * Коллбэк, вызываемый при изменении высоты панели.
     */
    var onHeightChanged: ((Int) -> Unit)? = null

    /**
     * Коллбэк, вызываемый при изменении процента скролла.
     */
    var onScrollPercentageChange: ((Float) -> Unit)? = null

    /**
     * onSizeChanged re-applies the position only while this is true.
     */
    protected var initialized = true

    private fun clearCallbacks() {
        canChildScrollUpCallback = null
        onPositionChangedCallback = null
        onPositionChangeAnimationEndedCallback = null
        onHeightChanged = null
        onScrollPercentageChange = null
    }

    private val bottomOffset: Int
        /**
         * Вычисляет bottomMargin на основе layoutParams (нужно
         * для расчета точек анимации)
         *
         * @return высоту нижнего сдвига
         */
        get() {
            var bottomOffset = 0
            val layoutParams = layoutParams
            // Only margin-based layout params give a value; for any other type the offset stays 0.
            if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
                bottomOffset = layoutParams.bottomMargin
            }
            return bottomOffset
        }

    private fun notifyScrollPercentage() {
        onScrollPercentageChange?.invoke(getCurrentScrollPercentage())
    }

    private fun startDrag(event: MotionEvent) {
        // Raw (screen) Y is used so that finger deltas are not affected by the panel moving under
        // the finger. Example: maxHeight 800 and minHeight 200 give a maxDragDistance of 600.
        dragStartTranslationY = translationY
        dragStartY = event.rawY
        dragStartPosition = position
        maxDragDistance = (maxHeight - minHeight).toFloat()
        animationStartTime = System.currentTimeMillis()
        // Entering DRAGGING makes updatePosition a no-op until release, so size or height changes
        // cannot move the panel away from the finger.
        state = State.DRAGGING
    }

    private fun updatePosition(animate: Boolean) {
        if (state == State.DRAGGING) return
        state = State.ANIMATING
        val translation: Float
        // Example with maxHeight 800, middleHeight 400, minHeight 200 and no bottom margin:
        // EXPANDED 0, MIDDLE 400, COLLAPSED 600.
        translation = when (position) {
            Position.EXPANDED -> 0f
            Position.MIDDLE -> (maxHeight - middleHeight).toFloat() - bottomOffset
            Position.COLLAPSED -> (maxHeight - minHeight).toFloat() - bottomOffset
        }
        // Only falls back to FIXED if nothing else (such as a new drag) has changed the state in
        // the meantime.
        val updateState = { if (state === State.ANIMATING) state = State.FIXED }
        if (animator != null && animator!!.isRunning) {
            // Cancelling marks the old listener as canceled, so its end callbacks do not fire for
            // the replaced animation.
            animator!!.cancel()
        }
        if (animate) {
            // Animates from the current translationY, so a restarted animation continues from
            // wherever the panel is.
            val animator = ObjectAnimator.ofFloat(this, "translationY", translation)
            animator.duration = 200
            animator.addUpdateListener { notifyScrollPercentage() }
            animator.addListener(AnimationListener(updateState))
            animator.start()
            this.animator = animator
        } else {
            setTranslationY(translation)
            notifyScrollPercentage()
            // Without animation the state goes straight to FIXED, which reports the queued
            // position immediately.
            updateState()
        }
    }

    /**
     * The Animator calls onAnimationCancel before onAnimationEnd, so the flag keeps a cancelled
     * animation from settling the state or reporting an end.
     */
    private inner class AnimationListener(private val onAnimationEnd: () -> Unit) :
        Animator.AnimatorListener {
        private var canceled = false
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (!canceled) {
                onAnimationEnd.invoke()
                notifyScrollPercentage()
                onPositionChangeAnimationEndedCallback?.invoke(position)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            canceled = true
        }
    }

    /**
     * Возвращает актуальное значение процента скролла.
     *
     * @return процент сколла билда
     */
    fun getCurrentScrollPercentage(): Float {
        val percentage: Float
        // Used when there is no usable middle stop: linear from 1 at expanded to 0 at collapsed.
        // Example: 800/200 with translationY 300 gives 1 - 300/600 = 0.5.
        percentage = if (!middlePositionEnabled || middleHeight <= minHeight || middleHeight >= maxHeight) {
            //это работает если у нас нет middle position
            1f - translationY / (maxHeight - minHeight)
        } else {
            //это если middle position имеется
            val diffExpandedToMiddlePx = (maxHeight - middleHeight).toFloat()
            // With a middle stop, each segment gets half of the range. Example 800/400/200:
            // translationY 200 gives 1 - 200/400/2 = 0.75, and translationY 500 gives 0.5 -
            // 100/200/2 = 0.25.
            val diffMiddleToCollapsedPx = (middleHeight - minHeight).toFloat()
            if (translationY <= diffExpandedToMiddlePx) {
                1f - translationY / diffExpandedToMiddlePx / 2f
            } else {
                0.5f - (translationY - diffExpandedToMiddlePx) / diffMiddleToCollapsedPx / 2f
            }
        }
        return percentage
    }

    /**
     * Дистанция от центральной позиции
     *
     * @return дистанция между средней высотой и текущей
     */
    val distanceFromMiddlePositionPx: Float
        get() = translationY - (maxHeight - middleHeight).toFloat()

    /**
     * Метод для позиционирования виджета в центральную позицию
     *
     * @param animated флаг разрешения на анимацию
     */
    fun moveToMiddle(animated: Boolean) {
        // Nothing happens when the panel is already at MIDDLE, so no callback fires; the flag
        // marks the coming report as programmatic.
        if (position !== Position.MIDDLE) {
            programmaticChange = true
            position = Position.MIDDLE
            updatePosition(animated)
        }
    }

    /**
     * Метод для открытия виджета на всю высоту
     *
     * @param animated флаг разрешения на анимацию
     */
    fun moveToExpanded(animated: Boolean) {
        if (position !== Position.EXPANDED) {
            programmaticChange = true
            position = Position.EXPANDED
            updatePosition(animated)
        }
    }

    /**
     * Метод для закрытия виджета
     *
     * @param animated флаг разрешения на анимацию
     */
    fun moveToCollapsed(animated: Boolean) {
        if (position !== Position.COLLAPSED) {
            programmaticChange = true
            position = Position.COLLAPSED
            updatePosition(animated)
        }
    }

    /**
     * Полностью раскрывает и блокирует билд.
     */
    fun expandAndLock() {
        // Jumps without animation; locking only stops the panel from starting drags, so content
        // touches still work.
        moveToExpanded(false)
        locked = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Callbacks are cleared before end() is called, so finishing the animation only settles
        // the state and invokes nothing outside the panel.
        clearCallbacks()
        if (animator != null) {
            animator!!.end()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (locked) return false
        when (state) {
            // Once a drag is running, the rest of the gesture stays with the panel.
            State.DRAGGING -> return true
            else -> {}
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (event.y < dragZoneTopPx) {
                startDrag(event)
                return true
            } else {
                touchStartY = Math.round(event.y)
            }
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            val deltaY = Math.round(event.y) - touchStartY
            when (position) {
                // From MIDDLE, a move beyond touchSlop in either direction starts a drag. Example
                // with touchSlop 16: deltaY 10 is left to the child, deltaY -20 is taken.
                Position.MIDDLE -> if (deltaY in -touchSlop..touchSlop) {
                    return false
                }
                Position.EXPANDED -> {
                    // From EXPANDED, only a downward move beyond touchSlop can be taken, and only
                    // if the content says it cannot scroll up; with no callback the drag starts.
                    if (deltaY <= touchSlop) {
                        return false
                    }
                    val canChildScrollUpInner = canChildScrollUpCallback
                    if (canChildScrollUpInner != null && canChildScrollUpInner(this, event)) {
                        return false
                    }
                }
                // From COLLAPSED, only an upward move beyond touchSlop starts a drag.
                Position.COLLAPSED -> if (deltaY >= -touchSlop) {
                    return false
                }
            }
            startDrag(event)
            return true
        }
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onHeightChanged?.invoke(h)
        // onHeightChanged receives the raw height; the stored maxHeight is then raised to at least
        // minHeight, so maxDragDistance cannot be negative.
        maxHeight = h
        if (maxHeight < minHeight) {
            maxHeight = minHeight
        }
        if (initialized) {
            // Offsets depend on maxHeight, so they are recomputed; animation is used only if one
            // was already running.
            updatePosition(state == State.ANIMATING)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reached when no child took the down event; unless locked, the panel begins
                // dragging.
                if (locked) return super.onTouchEvent(event)
                startDrag(event)
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (state == State.DRAGGING) {
                    val deltaY = event.rawY - dragStartY!!
                    // previousDiff is the visible height at release. The flag is true when it lies
                    // in the band around the middle, between the midpoints on either side. Example
                    // 800/400/200: the band is 300 to 600 visible px.
                    val previousDiff = maxHeight - translationY
                    var isModalSliderAtCurrentPosition = previousDiff > middleHeight
                    isModalSliderAtCurrentPosition = if (isModalSliderAtCurrentPosition) {
                        isModalSliderAtCurrentPosition and (previousDiff < middleHeight + (maxHeight - middleHeight) / 2)
                    } else {
                        previousDiff > minHeight + (middleHeight - minHeight) / 2
                    }
                    //вместо middle position задается current
                    val isCurrentSlidersPosition = middlePositionEnabled && isModalSliderAtCurrentPosition
                    // Marks the coming report as a user change.
                    programmaticChange = false
                    position = when (dragStartPosition!!) {
                        Position.COLLAPSED -> {
                            val diff = -deltaY
                            // An upward drag shorter than a fifth of the range snaps back. Example
                            // with range 600: under 120 px it stays COLLAPSED; 250 px ends at 350
                            // translation (450 visible) and gives MIDDLE; 450 px leaves 650
                            // visible, outside the band, and gives EXPANDED.
                            if (diff < maxDragDistance!! / 5) {
                                Position.COLLAPSED
                            } else {
                                if (middlePositionEnabled) {
                                    if (diff < middleHeight - minHeight) {
                                        Position.MIDDLE
                                    } else {
                                        if (isCurrentSlidersPosition) {
                                            Position.MIDDLE
                                        } else {
                                            Position.EXPANDED
                                        }
                                    }
                                } else {
                                    Position.EXPANDED
                                }
                            }
                        }
                        Position.EXPANDED -> {
                            // Mirrors the COLLAPSED branch for a downward drag, with a fifth of
                            // the range as threshold and maxHeight - middleHeight as the reach of
                            // the middle stop.
                            if (deltaY < maxDragDistance!! / 5) {
                                Position.EXPANDED
                            } else {
                                if (middlePositionEnabled) {
                                    if (deltaY < maxHeight - middleHeight) {
                                        Position.MIDDLE
                                    } else {
                                        if (isCurrentSlidersPosition) {
                                            Position.MIDDLE
                                        } else {
                                            Position.COLLAPSED
                                        }
                                    }
                                } else {
                                    Position.COLLAPSED
                                }
                            }
                        }
                        // From MIDDLE, a drag under a tenth of the range (60 px for 600) stays
                        // put; otherwise the direction chooses the end.
                        Position.MIDDLE -> if (Math.abs(deltaY) < maxDragDistance!! / 10) {
                            Position.MIDDLE
                        } else {
                            if (deltaY < 0) Position.EXPANDED else Position.COLLAPSED
                        }
                    }
                    // Leaving DRAGGING first is required, because updatePosition returns
                    // immediately while dragging.
                    state = State.ANIMATING
                    updatePosition(true)
                    dragStartY = null
                    dragStartPosition = null
                    maxDragDistance = null
                }
            }
            MotionEvent.ACTION_MOVE -> if (state == State.DRAGGING) {
                val deltaY = event.rawY - dragStartY!!
                val newTranslationY = dragStartTranslationY + deltaY
                // Clamped to the range 0 to maxDragDistance. Example: start 400 with delta -500
                // gives -100, which becomes 0.
                translationY = newTranslationY.coerceIn(0f, maxDragDistance!!)
                notifyScrollPercentage()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Возможные положения панели при скролле
     */
    enum class Position {
        /**
         * Максимальное положение зависит от высоты [BottomPanel]
         */
        EXPANDED,

        /**
         * Положение посередине зависит от [BottomPanel.middleHeight]
         */
        MIDDLE,

        /**
         * Минимальное положение зависит от [BottomPanel.minHeight]
         */
        COLLAPSED
    }

    /**
     * Возможные стейты виджета
     */
    private enum class State {
        /**
         * Не изменяется
         */
        FIXED,

        /**
         * Происходит анимация
         */
        ANIMATING,

        /**
         * Происходит скролл
         */
        DRAGGING
    }
}

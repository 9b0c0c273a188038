/*
 * Draws a row of page dots over a horizontal RecyclerView pager and reserves space for it below
 * each item. onDrawOver centers the row and paints every dot in the inactive color. It then finds
 * the first visible page and its eased scroll progress, and reports both to the listener. Last, it
 * paints one active-color dot shifted from that page's dot toward the next. All drawing shares one
 * stroke Paint whose color is switched before each pass.
 */
package ru.mibetec.client.ui.onboarding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration(
    private val listener: PageScrollListener,
    private val activeColor: Int,
    private val inactiveColor: Int,
    private val baseSize: Int,
    private val density: Float,
) : RecyclerView.ItemDecoration() {

    /**
     * Pixel height reserved below each item, and the dot row is centered vertically in it; for
     * example, baseSize 24 at density 2 gives 48.
     */
    private val bottomOffset: Int = (baseSize * density).toInt()

    private val strokeWidth: Float = density * 4
    private val dotDiameter: Float = density * 4
    /**
     * One dot step is dotDiameter + dotGap (20 dp), and both dot-drawing methods advance by this
     * step per page.
     */
    private val dotGap: Float = density * 16
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().also {
        it.strokeWidth = strokeWidth
        it.style = Paint.Style.STROKE
        it.isAntiAlias = true
    }

    private fun drawActiveDot(c: Canvas, x: Float, y: Float, position: Int, offset: Float) {
        paint.color = activeColor
        when (offset) {
            // With offset 0 the active dot sits on its page's dot; otherwise it moves offset of
            // one step toward the next dot, e.g. offset 0.5 at density 1 places it 10 px past that
            // page's dot.
            0f -> c.drawCircle(x + position * (dotDiameter + dotGap), y, dotDiameter / 2, paint)
            else -> c.drawCircle(
                x + position * (dotDiameter + dotGap) + (dotDiameter * offset + dotGap * offset),
                y,
                dotDiameter / 2,
                paint
            )
        }
    }

    private fun drawInactiveDots(c: Canvas, x: Float, y: Float, itemCount: Int) {
        paint.color = inactiveColor
        var dx = x
        (0 until itemCount).forEach { _ ->
            c.drawCircle(dx, y, dotDiameter / 2, paint)
            dx += dotDiameter + dotGap
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom inset is overridden; the other sides keep whatever super set.
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An adapter must be attached, because !! throws otherwise.
        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength: Float = dotDiameter * itemCount
        // There is one gap fewer than dots, and maxOf keeps it at zero for an empty adapter; e.g.
        // 3 pages at density 1 give 12 + 32 = 44 px, so on a 360 px parent the row starts at 158.
        val paddingBetweenItems = dotGap * maxOf(0, itemCount - 1)
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX: Float = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY: Float = parent.height - bottomOffset / 2f

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // Requires a LinearLayoutManager, since the cast throws otherwise; during a swipe the
        // first visible item is the page being left. NO_POSITION returns with only the inactive
        // dots drawn.
        val activePosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild: View = layoutManager.findViewByPosition(activePosition)!!
        // While the page slides out, left runs from 0 to -width, so -left/width is the raw
        // progress 0..1, e.g. left -270 of width 360 gives 0.75; the interpolator then eases it.
        val left = activeChild.left
        val width = activeChild.width
        val right = activeChild.right
        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())

        // Called on every redraw with the same eased progress and page used for the active dot.
        listener.onPageScrolled(progress, activePosition)

        // Drawn after the inactive row so it covers the dot beneath it.
        drawActiveDot(
            c,
            indicatorStartX,
            indicatorPosY,
            activePosition,
            progress
        )
    }


    interface PageScrollListener {
        fun onPageScrolled(offset: Float, position: Int)
    }
}

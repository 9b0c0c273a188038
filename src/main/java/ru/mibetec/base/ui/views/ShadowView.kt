/*
 * A shadow strip whose alpha follows the scroll state of a RecyclerView or SupportScrollView.
 * decorate hooks a scroll listener and sets the state once right away, and each scroll calls
 * update again.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R

/**
 * Тень у края прокручиваемого содержимого: верхняя видна, пока есть куда прокрутить вверх,
 * нижняя - пока есть куда прокрутить вниз.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class ShadowPosition {
        TOP,
        BOTTOM
    }

    /**
     * Read on every update, so set it before decorate to get the right first state.
     */
    var position = ShadowPosition.TOP

    init {
        setBackgroundResource(R.drawable.bg_shadow)
    }

    fun decorate(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                update(recyclerView)
            }
        })
        update(recyclerView)
    }

    fun decorate(scrollView: SupportScrollView) {
        // setOnScrollChangeListener replaces any earlier listener on that scroll view, whereas the
        // RecyclerView gets an added listener.
        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ -> update(view) })
        update(scrollView)
    }

    private fun update(scrolling: View) {
        // -1 asks whether content remains above and 1 whether it remains below, so a TOP shadow on
        // a list at its top gets alpha 0.
        val direction = if (position == ShadowPosition.TOP) -1 else 1
        alpha = if (scrolling.canScrollVertically(direction)) 1f else 0f
    }
}

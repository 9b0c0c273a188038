/*
 * A row of star images for picking a rating, where rateMax stars are drawn and the first
 * rateCurrent of them are filled. Clicking a star sets the rating to its one-based position,
 * rebuilds the row and then notifies the listener. setSelectionEnabled(false) blocks only clicks,
 * not setRate.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.dp

/**
 * Виджет для выставления рейтинга в виде 5 звездочек.
 */
class RateSelectView : LinearLayout, View.OnClickListener {

    var rateMax: Int = 5
        private set
    var rateCurrent: Int = 0
        private set
    private var starSize = 0
    private var listener: OnRateSelectListener? = null
    private var isSelectionEnabled = true

    /**
     * This XML constructor is the only one. The star size comes from star_size and falls back to
     * 16.dp.
     */
    constructor(context: Context, attrs: AttributeSet?) : super (context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RateSelectView)
        starSize = typedArray.getDimensionPixelSize(R.styleable.RateSelectView_star_size, 16.dp)
        typedArray.recycle()

        rebuildViews()
    }

    private fun rebuildViews() {
        // Every call discards and recreates all stars, so the state lives only in rateCurrent and
        // rateMax.
        removeAllViews()
        for (i in 0 until rateMax) {
            val iv = ImageView(context)
            iv.setOnClickListener(this)
            if (i < rateCurrent) {
                iv.setImageResource(R.drawable.ic_star_selected)
            } else {
                iv.setImageResource(R.drawable.ic_star)
            }
            val layoutParams = LayoutParams(starSize, starSize)
            layoutParams.gravity = Gravity.CENTER
            // Stars after the first get a 4.dp start margin, which leaves gaps only between stars.
            if (i != 0) {
                layoutParams.marginStart = 4.dp
            }
            addView(iv, layoutParams)
        }
    }

    /**
     * Values are not range-checked: setRate(7, 5) shows five filled stars, and setRate(3, 0) shows
     * none.
     */
    fun setRate(rateCurrent: Int, rateMax: Int) {
        this.rateCurrent = rateCurrent
        this.rateMax = rateMax
        rebuildViews()
    }

    override fun onClick(v: View) {
        if (!isSelectionEnabled) {
            return
        }

        val childCount = childCount
        // The clicked view's index is found by identity, so clicking the third star gives a rate
        // of 3.
        for (i in 0 until childCount) {
            if (getChildAt(i) == v) {
                setRate(i + 1, rateMax)
                listener?.onRateSelected(i + 1)
                break
            }
        }
    }

    interface OnRateSelectListener {
        fun onRateSelected(rate: Int)
    }

    fun setListener(listener: OnRateSelectListener) {
        this.listener = listener
    }

    fun setSelectionEnabled(selectionEnabled: Boolean) {
        isSelectionEnabled = selectionEnabled
    }
}

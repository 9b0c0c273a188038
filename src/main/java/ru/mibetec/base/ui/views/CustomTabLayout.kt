/*
 * Spreads the available width evenly across the tabs by setting each tab's minimum width before
 * the standard TabLayout measurement runs, so the tabs fill the row rather than shrinking to their
 * content.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class CustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is taken to be the strip that holds one view per tab.
        val tabStrip = getChildAt(0) as ViewGroup
        val childCount = tabStrip.childCount

        if (childCount > 0) {
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            val averageWidth = maxWidth / childCount
            // The leftover pixels go one each to the leading tabs. For example, 1003 px over 4
            // tabs gives 251, 251, 251 and 250, which sums back to 1003.
            var remainder = maxWidth % childCount

            for (i in 0 until tabStrip.childCount) {
                val tabView = tabStrip.getChildAt(i)


                if (remainder > 0) {
                    tabView.apply {
                        minimumWidth = averageWidth + 1
                    }
                    remainder--
                } else {
                    tabView.minimumWidth = averageWidth
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

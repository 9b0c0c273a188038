/*
 * Builds a horizontal row of numbered TextView buttons, created once by initButtons. Each button
 * reports its number through buttonClickListener. selectButton leaves exactly one button
 * activated, because a button's number is also its index in the buttons list.
 */
package ru.mibetec.client.ui.nps_survey

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.mibetec.base.utils.DisplayUtils

class ButtonsRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var buttonClickListener: ((Int) -> Unit)? = null
    private val buttons: MutableList<TextView> = mutableListOf()
    var initialized = false

    private fun onButtonClick(number: Int, @Suppress("UNUSED_PARAMETER") view: View) {
        buttonClickListener?.invoke(number)
    }

    /**
     * The button is inflated with this row as parent but not attached, so its layoutParams are
     * LinearLayout params and the cast holds. The start margin is converted from dp to pixels.
     */
    fun createButton(number: Int, marginStartDp: Int): TextView {
        val textView = LayoutInflater.from(context)
            .inflate(NpsSurveyLayouts.itemLayout, this, false) as TextView
        textView.text = number.toString()
        textView.setOnClickListener {
            onButtonClick(number, it)
        }
        val params = textView.layoutParams as LayoutParams
        params.setMargins(
            DisplayUtils.dpToPx(textView.context, marginStartDp),
            0, 0, 0
        )
        textView.layoutParams = params
        return textView
    }

    fun initButtons(buttonCount: Int) {
        // A second call throws, so buttons are never duplicated.
        if (initialized) throw IllegalStateException("Double initialization")
        initialized = true

        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        for (number in 0 until buttonCount) {
            // Every button after the first gets a 5 dp gap. For example, buttonCount 11 gives
            // buttons 0 to 10 with ten gaps.
            val textView = createButton(number, if (number > 0) 5 else 0)
            buttons.add(textView)
            addView(textView)
        }

    }

    fun selectButton(number: Int) {
        buttons.forEach { it.isActivated = false }
        // A number outside 0 until buttonCount throws IndexOutOfBoundsException, so initButtons
        // must run first.
        buttons[number].isActivated = true
    }
}

/*
 * Wraps a string in a RoundedBackgroundSpan configured from the constructor arguments. One span
 * instance is built at construction and attached to the whole of every string passed to format. It
 * holds only values fixed in its constructor, so sharing it between texts carries no per-text
 * state.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.annotation.ColorRes

class RoundedBackgroundSpanFactory(
    context: Context,
    @ColorRes backgroundColorRes: Int,
    @ColorRes textColorRes: Int?,
    cornerRadiusDp: Int,
    paddingStartDp: Int,
    paddingTopDp: Int,
    paddingEndDp: Int,
    paddingBottomDp: Int
) : AppUtils {
    private val span = RoundedBackgroundSpan(
        context = context,
        backgroundColorRes = backgroundColorRes,
        textColorRes = textColorRes,
        cornerRadiusDp = cornerRadiusDp,
        paddingStartDp = paddingStartDp,
        paddingTopDp = paddingTopDp,
        paddingEndDp = paddingEndDp,
        paddingBottomDp = paddingBottomDp
    )

    override fun format(string: String): CharSequence {
        return SpannableStringBuilder().append(string).apply {
            setSpan(span, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}

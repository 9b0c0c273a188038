/*
 * A text view with one setter: setUnread(3) shows "3", while 0 or any negative count shows empty
 * text. Only the text changes; visibility is left alone.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The order's messages entry on the map: shows how many are unread, and nothing when none are. */
class MessagesViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setUnread(count: Int) {
        text = if (count > 0) count.toString() else ""
    }
}

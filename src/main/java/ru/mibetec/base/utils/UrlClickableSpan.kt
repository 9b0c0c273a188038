/*
 * Clickable span that passes its stored URL to a callback when tapped, drawn as a link without an
 * underline.
 */
package ru.mibetec.base.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class UrlClickableSpan(
    private val onClicked: ((String) -> Unit),
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClicked.invoke(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

/*
 * EditText that snapshots its text whenever it gains focus. It also notifies an optional listener
 * once the platform's cut, copy or paste action from the text context menu has run.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import ru.mibetec.base.ui.base.BaseEditText

class FocusAwareEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {

    interface OnTextEditedListener
    interface ContextMenuActionListener {
        fun onCut()
        fun onCopy()
        fun onPaste()
    }

    var onContextMenuActionListener: ContextMenuActionListener? = null
    var onTextEditedListener: OnTextEditedListener? = null
        set(listener: OnTextEditedListener?) { /* Do nothing */
        }
    /**
     * Text at the most recent focus gain; null until the view first gains focus.
     */
    private var textBeforeFocus: String? = null

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val textAfterUnFocus = text.toString()
        if (focused) {
            textBeforeFocus = textAfterUnFocus
        } else {
            val changed = textBeforeFocus != textAfterUnFocus
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Super runs first, so the listener is called after the clipboard and text have changed,
        // and the platform's handled result is returned unchanged.
        val handled = super.onTextContextMenuItem(id)

        when (id) {
            android.R.id.paste -> onContextMenuActionListener?.onPaste()
            android.R.id.copy -> onContextMenuActionListener?.onCopy()
            android.R.id.cut -> onContextMenuActionListener?.onCut()
        }

        return handled
    }
}

/*
 * A TextInputLayout whose box strokes, unfocused and focused, can be set to zero and later
 * restored.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/** The app's text input layout: Material's, with the line under the field that a screen may hide. */
open class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle,
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, after the style is applied. With widths 2 and 3, hiding sets 0
     * and 0 and showing restores 2 and 3.
     */
    private val lineWidth = boxStrokeWidth
    private val focusedLineWidth = boxStrokeWidthFocused

    /** Hides or shows the line under the field, focused or not. */
    fun setInputLineVisible(visible: Boolean) {
        boxStrokeWidth = if (visible) lineWidth else 0
        boxStrokeWidthFocused = if (visible) focusedLineWidth else 0
    }
}

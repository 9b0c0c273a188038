package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's text input layout: material's TextInputLayout (hint, error) whose input line can be
 * hidden.
 */
open class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputLayout(context, attrs) {

    fun setInputLineVisible(visible: Boolean) {
        editText?.background?.mutate()?.alpha = if (visible) 255 else 0
    }
}

/*
 * Rounded, padded dropdown-style container that inflates the view_dropdown layout into itself and
 * exposes its label through the text property. All styling is applied in the init block from
 * dimension and color resources. A borderless ripple foreground is added on API 23 and later, and
 * text reads and writes the text view of the bound layout.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.DimenIds
import app.res.LayoutIds
import app.ui.binding.ViewImageTextBinding
import ru.mibetec.base.ui.base.BaseConstraintLayout
import ru.mibetec.base.utils.DisplayDensity
import ru.mibetec.base.utils.dpToPx

class DropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the binding is created on first access, after init has inflated the layout into
     * this view.
     */
    private val binding: ViewImageTextBinding by lazy { ViewImageTextBinding.bind(this) }

    private val verticalPadding = context.resources.getDimensionPixelSize(DimenIds.dropdown_padding_vertical)
    private val horizontalPadding = context.resources.getDimensionPixelSize(DimenIds.dropdown_padding_horizontal)

    var text: CharSequence
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }

    init {
        if (isInEditMode) {
            DisplayDensity.setDensity(context)
        }

        cornerRadius = dpToPx(12f)
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.dropdown_background))
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        minimumHeight = context.resources.getDimensionPixelSize(DimenIds.dropdown_min_height)

        // View.setForeground only exists from API 23, so older devices get no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
            foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        }

        LayoutInflater.from(context).inflate(LayoutIds.view_dropdown, this)
    }
}

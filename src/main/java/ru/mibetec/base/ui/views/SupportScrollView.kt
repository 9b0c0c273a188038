package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Вертикальный скролл экранов, поддерживающий вложенную прокрутку (панели, тени).
 */
open class SupportScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)

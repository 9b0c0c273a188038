package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import res.StyleableIds

// Transmits the alpha set on this view to the target view
class FadeBehaviorTransmitter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var targetId: Int = 0

    /**
     * Resolved lazily because parent is not set during construction; the target is searched only
     * within the parent's subtree.
     */
    private val transmitTarget: View by lazy {
        (parent as ViewGroup).findViewById(targetId)
    }

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableIds.MaskedEditText).apply {
                // Id comes from the target attribute of the MaskedEditText styleable.
                targetId = getResourceId(StyleableIds.MaskedEditText_target, 0)
            }.recycle()
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Every alpha change made once the view has a parent is copied to the target.
        if (parent == null) return
        transmitTarget.setAlpha(alpha)
    }
}

/*
 * Overlays top and bottom shadow views on a scrollable child. Each enabled shadow is added as a
 * full-width strip with a height of dpToPx(28), pinned to its edge and starting fully transparent.
 * Each RecyclerView or SupportScrollView child is handed to the shadows to decorate. After every
 * child is added, the shadows are brought to the front so that later children do not cover them.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.dpToPx

/**
 * A [FrameLayout] that adds a shadow above and below its child [View] when it is scrollable.
 *
 * Useful for scrollable views, especially those that provide their own scrolling.
 */
class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var shadowTopEnabled = true
    private var shadowBottomEnabled = true

    /**
     * Kotlin runs init blocks and property initializers in declaration order. This block must stay
     * above topShadow and bottomShadow so the XML flags are read before the shadows are created.
     */
    init {
        attrs?.let {
            context
                .obtainStyledAttributes(it, R.styleable.ShadowFrameLayout, 0, 0)
                .apply {
                    shadowTopEnabled = getBoolean(R.styleable.ShadowFrameLayout_shadow_top_enabled, true)
                    shadowBottomEnabled = getBoolean(R.styleable.ShadowFrameLayout_shadow_bottom_enabled, true)
                    recycle()
                }
        }
    }

    private val topShadow = if (shadowTopEnabled) createShadow(ShadowView.ShadowPosition.TOP) else null
    /**
     * createShadow calls addView, which fires onViewAdded while these fields are still unassigned,
     * so the safe calls there skip whichever shadow does not exist yet.
     */
    private val bottomShadow = if (shadowBottomEnabled) createShadow(ShadowView.ShadowPosition.BOTTOM) else null

    private fun createShadow(shadowPosition: ShadowView.ShadowPosition) : ShadowView {
        val shadow = ShadowView(context).apply {
            position = shadowPosition
            alpha = 0f
        }

        context.dpToPx(28).run {
            addView(
                shadow,
                LayoutParams(LayoutParams.MATCH_PARENT, this).apply {
                    if (shadowPosition == ShadowView.ShadowPosition.TOP)
                        gravity = Gravity.TOP
                    else
                        gravity = Gravity.BOTTOM
                }
            )
        }

        return shadow
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        when (child) {
            is RecyclerView -> {
                topShadow?.decorate(child)
                bottomShadow?.decorate(child)
            }
            is SupportScrollView -> {
                topShadow?.decorate(child)
                bottomShadow?.decorate(child)
            }
        }
        topShadow?.bringToFront()
        bottomShadow?.bringToFront()
    }

}

/*
 * A vertical, centered loading indicator made of a progress bar and a caption. The text property
 * reads and writes the caption view directly, and the progress bar is tinted with Red100.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import databinding.ProgressViewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.base.utils.setIndeterminateTint

/**
 * Выводит процесс загрузки и сопутствующую ему подпись.
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated lazily with attachToRoot set to true and first touched in init, so the layout is
     * added to this view during construction.
     */
    val binding by lazy {
        ProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var text: CharSequence
        get() = binding.loadMessage.text
        set(value) {
            binding.loadMessage.text = value
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        binding.progressBar.setIndeterminateTint(R.color.Red100)

        // The same Medium dimension pads all four sides.
        val padding = context.resources.getDimensionPixelSize(R.dimen.Medium)
        updatePadding(padding, padding, padding, padding)
    }
}

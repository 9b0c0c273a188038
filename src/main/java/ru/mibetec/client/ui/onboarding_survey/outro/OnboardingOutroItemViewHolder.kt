/*
 * Binds one service entry into a grid cell, making the cell square and hiding the price and
 * subtitle views when their texts are null or empty.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import order.form.OrderFormParams
import ru.mibetec.base.utils.DisplayUtils
import ru.mibetec.base.utils.setVisible
import ui.binding.ProgressBinding

class OnboardingOutroItemViewHolder(private val binding: ProgressBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewItem: OrderFormParams) {
        // Installation of square dimensions
        binding.root.post {
            val layoutParams = binding.root.layoutParams
            layoutParams.height =
                (Resources.getSystem().displayMetrics.widthPixels - (DisplayUtils.dpToPx(binding.root, 16) * 2 + DisplayUtils.dpToPx(binding.root, 8))) / 2
            layoutParams.width =
                (Resources.getSystem().displayMetrics.widthPixels - (DisplayUtils.dpToPx(binding.root, 16) * 2 + DisplayUtils.dpToPx(binding.root, 8))) / 2
            binding.root.layoutParams = layoutParams
        }
        // Setting Icons
        viewItem.orderId?.let {
            binding.iconView.setImageResource(it.toInt())
        }
        binding.actionView.text = viewItem.title
        binding.titleView.text = viewItem.details

        binding.priceView.setVisible(!viewItem.label.isNullOrEmpty())
        binding.priceView.text = viewItem.label

        binding.subtitleView.setVisible(!viewItem.caption.isNullOrEmpty())
        binding.subtitleView.text = viewItem.caption
    }
}

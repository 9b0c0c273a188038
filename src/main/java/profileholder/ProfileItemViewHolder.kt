/*
 * Binds a profile row and reports taps on it.
 */
package profileholder

import android.view.View
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.R
import app.ui.binding.IconLabelBinding
import profile.ProfileItemViewModel
import recycler.BaseViewHolder
import recycler.BaseViewItem

/** A profile menu row: icon and title at the start, the item's value at the end; a tap reports the item. */
class ProfileItemViewHolder(
    private val binding: IconLabelBinding,
    private val onProfileItemClicked: (profileItemViewModel: ProfileItemViewModel) -> Unit,
) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        // Smart cast; any other item type throws ClassCastException.
        item as ProfileItemViewModel
        binding.leadingIcon.setImageResource(item.iconId)
        binding.leadingText.text = item.name
        // The badge wins over value, and value over the fallback; with only valueFallback set, its
        // resource string is shown.
        val value = item.badge ?: item.value ?: item.valueFallback?.let { itemView.context.getString(it) }
        binding.trailingText.text = value
        // Only null hides the text; an empty value stays visible.
        binding.trailingText.visibility = if (value == null) View.GONE else View.VISIBLE
        // Set to null otherwise, because a recycled holder would keep the line from an earlier
        // item.
        binding.root.background = if (item.showLineBeforeItem) ContextCompat.getDrawable(itemView.context, R.drawable.profile_line_before) else null
        binding.root.setOnClickListener { onProfileItemClicked(item) }
    }
}

/*
 * Shows a date's label. Each bind replaces the tap listener, so a reused row hands the callback
 * the item bound last.
 */
package dates

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding

class DateViewHolder(
    private val binding: FrameTextBinding,
    private val onDateClicked: (DateItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DateItem) {
        binding.textView.text = item.label
        binding.root.setOnClickListener { onDateClicked(item) }
    }
}

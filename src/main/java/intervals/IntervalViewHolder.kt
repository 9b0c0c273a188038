/*
 * Shows an interval's label. Each bind replaces the tap listener, so a reused row reports the item
 * bound last.
 */
package intervals

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTextBinding

class IntervalViewHolder(
    private val binding: ConstraintTextBinding,
    private val onIntervalClicked: (IntervalItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: IntervalItem) {
        binding.textView.text = item.label
        binding.root.setOnClickListener { onIntervalClicked(item) }
    }
}

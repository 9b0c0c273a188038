/*
 * Shows a TextInputItem as a labelled switch that reports each toggle through onValueChanged.
 */
package app.compose.ui

import app.ui.binding.ConstraintSwitchBinding
import items.TextInputItem
import recycler.BaseViewHolder
import recycler.BaseViewItem

class CheckboxViewHolder(private val binding: ConstraintSwitchBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        bindCheckbox(item as TextInputItem)
    }

    fun bindCheckbox(data: TextInputItem) {
        with(binding) {
            label.text = data.title()

            // Detaching the listener first keeps the programmatic isChecked update from firing the
            // previous item's callback on a recycled view.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = data.value()

            toggle.setOnCheckedChangeListener { _, value -> data.onValueChanged(value) }
        }
    }
}

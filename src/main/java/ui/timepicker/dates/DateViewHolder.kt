/*
 * Shows one date label in a list row and reports row clicks to the listener by adapter position.
 */
package ui.timepicker.dates

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class DateViewHolder(
    private val binding: SingleTextBinding,
    private val listener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The position can be RecyclerView.NO_POSITION while the item is being removed.
            listener.onItemClick(adapterPosition)
        }
    }

    fun bind(viewModel: DateViewModel) {
        binding.textView.text = viewModel.label
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}

/*
 * View holder for the add-card row. The click listener is set once, at construction, and calls the
 * callback without any item data, so bind only has to replace the root's text.
 */
package paymentlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleTextBinding

class AddBankCardViewHolder(
    private val binding: SimpleTextBinding,
    private val onAddBankCardClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener(::onRootClick)
    }

    private fun onRootClick(view: View) {
        onAddBankCardClicked()
    }

    fun bind(viewItem: AddBankCardViewItem) {
        binding.root.text = viewItem.text
    }
}

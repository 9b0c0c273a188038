/*
 * Binds a ValueInputItem to a hinted text field and forwards each edit to onValueChanged, keeping
 * the one active watcher so that later binds can replace it.
 */
package app.compose.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.TextInputBinding
import items.ValueInputItem
import recycler.BaseViewHolder
import recycler.BaseViewItem

class TextInputViewHolder(private val binding: TextInputBinding) : BaseViewHolder(binding.root) {
    /**
     * Null until the first bind, then replaced on every bind.
     */
    private var textWatcher: TextWatcher? = null
    override fun bind(item: BaseViewItem) = bindTextInput(item as ValueInputItem)

    fun bindTextInput(data: ValueInputItem) {
        with(binding) {
            layout.hint = data.title()

            textWatcher?.let { input.removeTextChangedListener(it) }

            // The text is set while no watcher is attached, so the old item does not receive the
            // new item's text and this bind does not echo the value back through onValueChanged.
            input.setText(data.value())

            // The previous bind's watcher is removed above, so only the current item receives
            // later text changes.
            input.addTextChangedListener(
                object : TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Null text is reported as an empty string.
                        data.onValueChanged(s?.toString() ?: "")
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }.also { textWatcher = it }
            )
        }
    }
}

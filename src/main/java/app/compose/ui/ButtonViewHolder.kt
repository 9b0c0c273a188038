/*
 * Shows an ActionItem as a tappable row, with the title in the second text and the subtitle in the
 * first.
 */
package app.compose.ui

import app.ui.binding.TwoTextBinding2
import items.ActionItem
import recycler.BaseViewHolder
import recycler.BaseViewItem

class ButtonViewHolder(private val binding: TwoTextBinding2,) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        // This is an unchecked cast, so binding any other item type throws ClassCastException.
        bindButton(item as ActionItem)
    }

    fun bindButton(data: ActionItem) {
        with(binding) {
            secondText.text = data.title()

            firstText.text = data.subtitle()

            root.setOnClickListener { data.onClick() }
        }
    }
}

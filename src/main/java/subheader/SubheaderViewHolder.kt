/*
 * Binds a subheader row by passing the item's text to setTextOrHide on the layout's text view.
 */
package subheader

import app.ui.binding.LinearTextBinding

import recycler.BaseViewHolder
import recycler.BaseViewItem

import ru.mibetec.base.utils.setTextOrHide

class SubheaderViewHolder(private val binding: LinearTextBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(subheaderItem: BaseViewItem) = with(binding) {
        // The cast throws if any other item type is given.
        text.setTextOrHide((subheaderItem as SubheaderViewItem).text)
    }

}

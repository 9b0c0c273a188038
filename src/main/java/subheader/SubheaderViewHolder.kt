package subheader

import app.ui.binding.LinearTextBinding

import recycler.BaseViewHolder

import ru.mibetec.base.utils.setTextOrHide

class SubheaderViewHolder(private val binding: LinearTextBinding) :
    BaseViewHolder<SubheaderViewItem>(binding.root) {

    /**
     * Binding is expression-bodied through with, so the view holder keeps no state between binds.
     */
    override fun bind(subheaderItem: SubheaderViewItem) = with(binding) {
        // A null or empty text hides the view instead of leaving a blank row.
        textView.setTextOrHide(subheaderItem.text)
    }

}

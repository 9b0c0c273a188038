/*
 * Shows a same-day info item's text as the title and passes null to the subtitle on every bind.
 * Any other item type throws ClassCastException.
 */
package icontextrow

import app.ui.binding.IconTextRowBinding
import notice.SameDayInfoItemTypeHolder
import recycler.BaseViewHolder
import recycler.BaseViewItem
import ru.mibetec.base.utils.setTextOrHide

class IconTextRowViewHolder(
    private val binding: IconTextRowBinding
) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        val info = item as SameDayInfoItemTypeHolder
        binding.titleText.setTextOrHide(info.text)
        binding.subtitleText.setTextOrHide(null)
    }
}

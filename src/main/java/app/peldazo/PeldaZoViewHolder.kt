package app.peldazo

import recycler.BaseViewHolder
import recycler.BaseViewItem
import app.ui.binding.AvatarRowBinding2
import ru.mibetec.base.utils.setTextOrHide

class PeldaZoViewHolder(
    private val binding: AvatarRowBinding2
) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        // The cast throws ClassCastException if this holder is bound to any other item type.
        bindPeldaZo((item as AsapPeldaZoItem))
    }

    fun bindPeldaZo(peldaZoItem: AsapPeldaZoItem) {
        binding.avatarImage.setImageResource(peldaZoItem.icon)
        binding.peldaZoView.setTextOrHide(peldaZoItem.text)
    }

}

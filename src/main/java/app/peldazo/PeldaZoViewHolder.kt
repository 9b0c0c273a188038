/*
 * Shows an AsapPeldaZoItem in an avatar row: its icon becomes the image and its text goes through
 * setTextOrHide.
 */
package app.peldazo

import recycler.BaseViewHolder
import recycler.BaseViewItem
import app.ui.binding.AvatarRowBinding
import ru.mibetec.base.utils.setTextOrHide

class PeldaZoViewHolder(
    private val binding: AvatarRowBinding
) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        // The cast throws for any other item type, so only AsapPeldaZoItem instances may reach
        // this holder.
        bindPeldaZo((item as AsapPeldaZoItem))
    }

    fun bindPeldaZo(peldaZoItem: AsapPeldaZoItem) {
        binding.avatarView.setImageResource(peldaZoItem.icon)
        binding.nameView.setTextOrHide(peldaZoItem.text)
    }

}

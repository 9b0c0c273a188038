/*
 * Binds an action row. Any item that is not an ActionItem throws ClassCastException.
 */
package holders

import app.ui.binding.FrameTextBinding
import items.ActionItem
import recycler.BaseViewHolder
import recycler.BaseViewItem

/** A tappable text row: shows an action item's title (and subtitle, if any) and runs its action on tap. */
class FrameTextViewHolder(private val binding: FrameTextBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: BaseViewItem) {
        val action = item as ActionItem
        // Null parts are dropped, so title "Call" and subtitle "Today" show on two lines, and a
        // title alone shows on one.
        binding.textView.text = listOfNotNull(action.title(), action.subtitle()).joinToString("\n")
        binding.root.setOnClickListener { action.onClick() }
    }
}

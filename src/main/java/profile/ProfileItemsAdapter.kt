/*
 * Shows BaseViewItem rows in a RecyclerView and builds a ProfileItemViewHolder for the icon-label
 * layout, passing it the constructor click callback. Callers replace the whole list through
 * setItems, which swaps the backing list and then dispatches a DiffUtil result. The nested
 * callback matches profile entries by itemId and all other entries by view type, and it compares
 * contents with equals.
 */
package profile

import recycler.BaseViewHolder
import recycler.BaseViewItem
import profileholder.ProfileItemViewHolder
import com.zenberel.delivery.client.R
import app.ui.binding.IconLabelBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter to display a list of profile items
 */
class ProfileItemsAdapter(
    private val onProfileItemClicked: (profileItemViewModel: ProfileItemViewModel) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: List<BaseViewItem> = emptyList()

    override fun getItemCount() = items.size

    /**
     * An item's viewType is the layout resource id that onCreateViewHolder switches on, so any
     * value other than item_icon_label makes creation throw.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.item_icon_label -> ProfileItemViewHolder(
                IconLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onProfileItemClicked
            )

            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    fun setItems(value: List<BaseViewItem>) {
        val old = items
        // The new list is stored before updates are dispatched, so positions bound during the
        // dispatch read the new list.
        items = value

        // calculateDiff runs on the calling thread over both full lists; an empty old list yields
        // only insertions, and an empty new list yields only removals.
        DiffUtil.calculateDiff(ItemsDiffCallback(old, value))
            .dispatchUpdatesTo(this)
    }

    private class ItemsDiffCallback(
        private val oldList: List<BaseViewItem>,
        private val newList: List<BaseViewItem>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                // For example, two ProfileItemViewModel entries with itemId 5 count as the same
                // row even if their labels differ, and areContentsTheSame then decides whether the
                // row rebinds.
                oldItem is ProfileItemViewModel && newItem is ProfileItemViewModel -> oldItem.itemId == newItem.itemId
                else -> oldItem.viewType == newItem.viewType
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This relies on equals, so items need value equality (for example, data classes) to
            // avoid needless rebinds.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size
    }
}

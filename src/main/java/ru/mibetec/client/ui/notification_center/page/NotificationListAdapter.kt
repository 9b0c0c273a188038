/*
 * Feeds a RecyclerView with notification rows plus an EmptyItem row, choosing the view holder by
 * each item's class. submitItems replaces the list and pushes DiffUtil changes to the adapter. The
 * sortDescending setter adds or removes the EmptyItem through submitItems. The three Int callbacks
 * are handed to every NotificationItem holder when it is bound.
 */
package ru.mibetec.client.ui.notification_center.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.notification_center.databinding.NotificationItemBinding
import notification.binding.ProgressOverlayBinding
import ru.mibetec.client.ui.notification_center.NotificationCenterLayoutIds

class NotificationListAdapter(
    private val onCopyPromocode: (Int) -> Unit,
    private val onOpenOrder: (Int) -> Unit,
    private val onOpenPromo: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<NotificationListItem> = emptyList()

    fun submitItems(value: List<NotificationListItem>) {
        // The previous list is captured before reassignment, so the diff compares the old rows
        // with the new ones.
        val old = items
        items = value
        // calculateDiff runs on the calling thread, and items already holds the new list when the
        // updates are dispatched.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Items are matched by full equality, so a row whose data changed counts as a
                // removal plus an insertion, not a change.
                return old[oldItemPosition] == value[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition] == value[newItemPosition]
            }

            override fun getNewListSize(): Int = value.size

            override fun getOldListSize(): Int = old.size
        }).dispatchUpdatesTo(this)
    }

    var sortDescending = false
        set(value) {
            // Appends or removes the EmptyItem row
            val updated = if (value) items + EmptyItem else items - EmptyItem
            // The new list goes through submitItems before the field is stored, so the inserted or
            // removed row is animated.
            submitItems(updated)
            field = value
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other item type yields -1, and onCreateViewHolder then throws for it.
        return when (items[position]) {
            is NotificationItem -> NotificationCenterLayoutIds.notificationItemLayout
            is EmptyItem -> NotificationCenterLayoutIds.tabPagesLayout
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // EmptyItem rows need no binding; their holder only shows the inflated overlay layout.
        if (item is NotificationItem) {
            (holder as NotificationItemViewHolder).bind(item, onCopyPromocode, onOpenOrder, onOpenPromo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == NotificationCenterLayoutIds.notificationItemLayout) {
            NotificationItemViewHolder(NotificationItemBinding.inflate(inflater, parent, false))
        } else if (viewType == NotificationCenterLayoutIds.tabPagesLayout) {
            EmptyItemViewHolder(ProgressOverlayBinding.inflate(inflater, parent, false))
        } else {
            throw RuntimeException("Wrong viewType")
        }
    }
}

/*
 * RecyclerView adapter that lists payment methods and an add-card row together. setItems swaps in
 * the new list and lets DiffUtil compute the inserts, removals and moves to dispatch.
 * getItemViewType maps each item class to a layout id, onCreateViewHolder turns that id back into
 * the matching holder, and onBindViewHolder casts the item at the position to that holder's type.
 * Holders pass clicks straight to the two constructor callbacks.
 */
package paymentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.ui.binding.ProfileCardBinding
import app.ui.binding.SimpleTextBinding
import ru.mibetec.client.model.shared.PaymentType

class PaymentMethodsAdapter(
    private val addBankCardClicked: () -> Unit,
    private val paymentMethodClicked: (PaymentType, Int?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only setItems replaces this list; counts, view types and binding all read it.
     */
    private var items: List<PaymentListItem> = emptyList()

    fun setItems(value: List<PaymentListItem>) {
        val oldList = items
        items = value
        // The diff runs synchronously on the calling thread. items is assigned before dispatch so
        // that rebinds triggered by dispatchUpdatesTo already see the new list.
        val diffResult = DiffUtil.calculateDiff(PaymentMethodsDiffCallback(oldList, value))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Layout ids double as view types. Any other PaymentListItem subtype throws here.
     */
    override fun getItemViewType(position: Int): Int =
        when (val viewItem = items[position]) {
            is PaymentMethodItemView -> LayoutIds.profileCard
            is AddBankCardViewItem -> LayoutIds.simpleText
            else -> throw IllegalStateException("Wrong view item type")
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.apply {
            when (this) {
                is PaymentMethodViewHolder -> bind(items[position] as PaymentMethodItemView)
                is AddBankCardViewHolder -> bind(items[position] as AddBankCardViewItem)
            }
        }
    }

    /**
     * Must accept exactly the ids that getItemViewType returns. Inflating with attachToRoot false
     * leaves attaching the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == LayoutIds.simpleText) AddBankCardViewHolder(
            SimpleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            addBankCardClicked,
        )
        else if (viewType == LayoutIds.profileCard) PaymentMethodViewHolder(
            ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            paymentMethodClicked,
        )
        else throw IllegalStateException("Unknown view type")

    /**
     * Вычисление разницы элементами в списках для вставки/удаления элементов в адаптер
     */
    private class PaymentMethodsDiffCallback(
        private val oldList: List<PaymentListItem>,
        private val newList: List<PaymentListItem>,
    ) : DiffUtil.Callback() {
        // Both checks use ==, so identity and content are the same test. A PaymentMethodItemView
        // whose selection flips counts as a different item and is removed and reinserted rather
        // than updated in place. An AddBankCardViewItem matches only the very same instance.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun getNewListSize() = newList.size

        override fun getOldListSize() = oldList.size
    }
}

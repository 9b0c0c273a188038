/*
 * Shows one order as a RecyclerView list of rows: a description row, an optional documents row, an
 * optional tracking-link row, then one row per address. updateOrder rebuilds the row-type list
 * from the order and diffs it against the previous list with DiffUtil. It then stores the order
 * and dispatches the changes. onCreateViewHolder turns each view-type ordinal back into a holder.
 * onBindViewHolder gives every holder the current order plus the listener that fits its type.
 * Attach, detach and recycle events are forwarded to the holder.
 */
package app.order.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.template.ApiTemplateFormatter
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ActionButtonViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.BaseOrderViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.CourierMapViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.DetailsViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ExpandableDetailsViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderDetailsViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.OrderStatusViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.PlaceholderViewHolder
import com.zenberel.delivery.client.ui.orders.detail.viewholders.ViewType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.order.local.Order

/**
 * Адаптер для деталей заказа
 */
class OrderDetailsAdapter(
    private val listener: OrderDetailsViewHolder.OnLinkClickListener,
    private val detailsViewHolderListener: DetailsViewHolder.ActionListener,
    private val docsViewHolderListener: ExpandableDetailsViewHolder.OnRowClickListener,
    private val trackingUrlListener: ActionButtonViewHolder.OnActionClickListener,
    private val appConfigProvider: AppConfigRepository,
    private val composeOrderProvider: ComposeOrderRepository,
    private val apiTemplateFormatterContract: ApiTemplateFormatter
) : RecyclerView.Adapter<BaseOrderViewHolder>() {

    /**
     * Row types in display order, so a row's position here is its adapter position. Stays null
     * until the first updateOrder call.
     */
    private var items: List<ViewType>? = null
    private var order: Order? = null

    /**
     * Compares the row list captured before an update with the adapter's current items.
     * areContentsTheSame always returns false, so every row that survives an update is reported as
     * changed and bound again.
     */
    private class DiffCallback(
        private val oldItems: List<ViewType>?,
        private val adapter: OrderDetailsAdapter
    ) : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by ViewType alone. For example, old [ORDER_DESCRIPTION, ADDRESS] against
            // new [ORDER_DESCRIPTION, DOCS, ADDRESS] keeps the description and address rows and
            // inserts DOCS.
            if (adapter.order == null) {
                return false
            }
            val oldViewType = if (oldItems != null) oldItems[oldItemPosition] else null
            val newViewType = adapter.items!![newItemPosition]
            return oldViewType != null && oldViewType.ordinal == newViewType.ordinal
        }

        override fun getOldListSize(): Int {
            return if (oldItems == null) 0 else oldItems.size
        }

        override fun getNewListSize(): Int {
            return if (adapter.items == null) 0 else adapter.items!!.size
        }
    }

    private fun buildItems(order: Order): List<ViewType> {
        val result = ArrayList<ViewType>()
        result.add(ViewType.ORDER_DESCRIPTION)
        // TextUtils.isEmpty treats null and "" alike. The docs row therefore appears when at least
        // one document URL is non-empty.
        val hasItineraries = !TextUtils.isEmpty(order.itineraryDocumentUrl)
        val hasWaybill = !TextUtils.isEmpty(order.waybillDocumentUrl)
        if (hasItineraries || hasWaybill) {
            result.add(ViewType.DOCS)
        }
        // The tracking row is offered only while the order is neither completed nor canceled.
        val isLast =
            order.status == Order.Status.COMPLETED || order.status == Order.Status.CANCELED
        if (!isLast && order.addresses.isNotEmpty()) {
            // The first address is the pickup point, so only the following ones are checked
            val containsTrackingAddress =
                order.addresses.subList(1, order.addresses.size).any { address -> address.trackingUrl != null }
            if (containsTrackingAddress) {
                result.add(ViewType.TRACKING_URL)
            }
        }
        // ADDRESS rows are appended last and are contiguous, which the index arithmetic in
        // onBindViewHolder relies on.
        for (i in order.addresses) {
            result.add(ViewType.ADDRESS)
        }
        return result
    }

    override fun onViewAttachedToWindow(holder: BaseOrderViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onShow()
    }

    override fun onViewDetachedFromWindow(holder: BaseOrderViewHolder) {
        // onHide runs before super, mirroring attach, where onShow runs after super.
        holder.onHide()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseOrderViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycle()
    }

    override fun onBindViewHolder(holder: BaseOrderViewHolder, position: Int) {
        holder.setOrder(order)
        // Address rows are contiguous, so position minus this index gives the address index. With
        // items [ORDER_DESCRIPTION, DOCS, ADDRESS, ADDRESS], the first index is 2. Position 3 then
        // binds address 1, and setPrice receives 2.
        val firstAddressIndex = items!!.indexOf(ViewType.ADDRESS)
        if (holder is OrderDetailsViewHolder) {
            holder.setPrice(position - firstAddressIndex + 1)
            // Skips binding an address when the position lies past the end of the order's
            // addresses.
            if (order!!.addresses.size > position - firstAddressIndex) {
                holder.setOrderItem(order!!.addresses[position - firstAddressIndex])
                holder.setLinkListener(listener)
            }
        } else if (holder is DetailsViewHolder) {
            holder.setListener(detailsViewHolderListener)
        } else if (holder is ExpandableDetailsViewHolder) {
            holder.setListener(docsViewHolderListener)
        } else if (holder is ActionButtonViewHolder) {
            holder.setListener(trackingUrlListener)
        }
    }

    override fun getItemCount(): Int {
        // No rows before the first updateOrder, since items is still null.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only called for positions below getItemCount, so items is non-null whenever this runs.
        return items!![position].ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOrderViewHolder {
        // viewType is the enum ordinal returned by getItemViewType, so indexing values() restores
        // the same constant.
        val type = ViewType.values()[viewType]
        val root = LayoutInflater.from(parent.context).inflate(type.layout, parent, false)
        return when (type) {
            ViewType.ORDER_DESCRIPTION -> DetailsViewHolder(
                parent.context,
                type,
                root,
                appConfigProvider,
                composeOrderProvider,
                apiTemplateFormatterContract
            )

            ViewType.DOCS -> ExpandableDetailsViewHolder(parent.context, type, root)
            ViewType.EMPTY -> PlaceholderViewHolder(parent.context, type, root)
            ViewType.MAP -> CourierMapViewHolder(parent.context, type, root)
            ViewType.ORDER_STATUS -> OrderStatusViewHolder(
                parent.context,
                type,
                root,
                appConfigProvider.clientConfigDao.isDisplayVerifyRiderTextEnabled,
                apiTemplateFormatterContract
            )

            ViewType.ADDRESS -> OrderDetailsViewHolder(
                parent.context,
                type,
                root,
                apiTemplateFormatterContract
            )

            ViewType.TRACKING_URL -> ActionButtonViewHolder(parent.context, type, root)
        }
    }

    /**
     * Устанавливает новый заказ и обновляет список
     */
    fun updateOrder(order: Order) {
        // Copies the current list so the diff callback keeps its own snapshot of the old rows.
        val oldItems = if (items == null) null else ArrayList(items!!)
        items = buildItems(order)
        // The diff runs after items is replaced but before order is assigned. The callback reads
        // adapter.items as the new list.
        val result = DiffUtil.calculateDiff(DiffCallback(oldItems, this))
        this.order = order
        // Dispatches only after the new order is stored, so every rebound holder receives the
        // updated order.
        result.dispatchUpdatesTo(this)
    }

}

/*
 * Binds one OrderFormParams to a row: the icon, badge, title, subtitle and optional description,
 * then a click handler that reports either the form type or the vehicle group id. Delivery entries
 * take their icon from the form type, and any other service type takes it from its vehicle tags.
 */
package ru.mibetec.client.ui.orders_list.page.order.available_service

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.resources.FormTypeIcons
import app.view.binding.ItemRowBinding
import order.form.OrderFormParams
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.setMarkdownBold
import ru.mibetec.base.utils.setThrottledClickListener
import ru.mibetec.base.utils.setVisible
import ru.mibetec.model.available_services.local.ServiceType

class AvailableServiceViewHolder(
        private val binding: ItemRowBinding,
        private val onFormTypeClicked: (OrderFormType) -> Unit,
        private val onVehicleTypeClicked: (Long) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewItem: OrderFormParams) {
        if (viewItem.serviceType == ServiceType.DELIVERY_TYPE) {
            viewItem.formType?.let { formType ->
                binding.chevronIcon.setImageResource(FormTypeIcons.getIconRes(formType))
            }
        } else {
            // Resolves to 0 when none of the tags is on the small icon list.
            val iconRes = viewItem.tags.getSmallVehicleIcon()
            binding.chevronIcon.setImageResource(iconRes)
        }

        // The badge is shown only for a non-empty label; null and an empty string both hide it.
        binding.badge.setVisible(viewItem.label.isNullOrEmpty().not())
        binding.badge.text = viewItem.label
        binding.actionText.text = viewItem.title

        // A null subtitle is shown as empty text, clearing whatever the recycled view held.
        binding.info.setMarkdownBold(viewItem.subtitle ?: "")

        // Views are recycled, so divider and moreInfo are hidden or shown again on every bind.
        if (viewItem.description.isNullOrEmpty()) {
            binding.divider.isVisible = false
            binding.moreInfo.isVisible = false
        } else {
            binding.divider.isVisible = true
            binding.moreInfo.isVisible = true
            binding.moreInfo.text = viewItem.description
        }

        binding.root.setThrottledClickListener {
            // When user clicks on a delivery type
            if (viewItem.formType != null) {
                viewItem.formType?.let { onFormTypeClicked(it) }
            }
            // When user clicks on a vehicle type
            else if (viewItem.groupId != null) {
                viewItem.groupId?.let { onVehicleTypeClicked(it.toLong()) }
            }
        }
    }
}

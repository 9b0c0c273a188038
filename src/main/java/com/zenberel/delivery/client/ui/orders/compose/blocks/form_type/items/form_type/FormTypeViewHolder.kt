/*
 * bind writes a FormTypeItem onto the card and rewires three listeners that pass the item's form
 * type to the constructor's callbacks.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBarrierBinding
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.setTextOrHide

/**
 * A form type card: icon, title, subtitle, amounts and badge; a tap selects the form type, a long
 * tap opens it, the disclosure icon shows its tariff details.
 */
class FormTypeViewHolder(
    private val binding: ImageTextBarrierBinding,
    private val onFormTypeClicked: (OrderFormType) -> Unit,
    private val onFormTypeLongClicked: (OrderFormType) -> Unit,
    private val onDisclosureIconViewClicked: (OrderFormType) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FormTypeItem) = with(binding) {
        root.isSelected = item.isSelected
        // Tag built from the enum constant's name, giving each form type its own stable tag.
        root.tag = "formType_${item.formType.name}"
        startIcon.setImageResource(item.iconResId)
        labelOne.text = item.title
        labelTwo.setTextOrHide(item.subtitle)
        labelThree.text = item.primaryAmountText
        labelFour.text = item.secondaryAmountText
        // The secondary badge is used only when the primary one is null.
        labelFive.setTextOrHide(item.primaryBadgeText ?: item.secondaryBadgeText)
        endIcon.visibility = if (item.showDisclosure) android.view.View.VISIBLE else android.view.View.GONE
        // Listeners are reset on each bind, so a recycled holder reports the new item's type.
        root.setOnClickListener { onFormTypeClicked(item.formType) }
        // Returning true consumes the long tap, so no click fires after it.
        root.setOnLongClickListener { onFormTypeLongClicked(item.formType); true }
        endIcon.setOnClickListener { onDisclosureIconViewClicked(item.formType) }
    }
}

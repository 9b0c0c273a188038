/*
 * Binds one insurance template row: a single button that shows the title, is styled by its
 * selection state and reports clicks with its item.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.ButtonOnlyBinding
import app.res.ColorIds
import app.res.DrawableIds
import ru.mibetec.base.ui.adapter.AdapterItem

fun insuranceTemplateDelegate(onInsuranceTemplateClicked: (InsuranceTemplateViewItem) -> Unit): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<InsuranceTemplateViewItem, AdapterItem, ButtonOnlyBinding>(
        { inflater, parent ->
            ButtonOnlyBinding.inflate(inflater, parent, false)
        }
    ) {
        bind {
            binding.root.text = item.title

            // Both branches set the background and the text color, so a recycled view never keeps
            // the previous row's selection styling.
            if (item.selected) {
                binding.root.background = getDrawable(DrawableIds.insuranceTemplateSelectedBackground)
                binding.root.setTextColor(getColor(ColorIds.selectedTemplateText))
            } else {
                binding.root.background = getDrawable(DrawableIds.insuranceTemplateBackground)
                binding.root.setTextColor(getColor(ColorIds.templateText))
            }

            // The listener is set again on each bind, so it reports the item currently bound
            // rather than one from an earlier use of the view.
            binding.root.setOnClickListener {
                onInsuranceTemplateClicked(item)
            }
        }
    }

/*
 * Renders one address of the order detail list as an expandable row. The header shows the address,
 * the divider, the visited or unvisited point icon and an arrival-time subtitle, and the
 * expandable area is rebuilt from additionalInfo on every bind. Expanded state flows one way: bind
 * matches the view to item.expanded, while taps only report to callbacks, so the owner must supply
 * an updated item for the row to open or close.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.ResourceIds
import app.ui.binding.ConstraintImageBinding
import app.ui.binding.ExpandableRowBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.PhraseColorizer
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show

fun addressDelegate(
    twoColorTextBuilder: PhraseColorizer,
    onItemExpanded: (AddressViewItem) -> Unit,
    onItemCollapsed: (AddressViewItem) -> Unit,
    onDownloadSignOrPlacePressed: (AddressViewItem) -> Unit,
    onAddressPhonePressed: (AddressViewItem) -> Unit,
    onScrollToExpandedAddressesRequired: () -> Unit,
): AdapterDelegate<List<AdapterItem>> {
    // attachToParent is false because the list attaches the row view itself.
    return adapterDelegateViewBinding<AddressViewItem, AdapterItem, ExpandableRowBinding>(
        { inflater, parent ->
            ExpandableRowBinding.inflate(inflater, parent, false)
        }
    ) {
        bind {
            binding.titleText.setText(item.address)
            // Both branches set visibility because recycled holders keep whatever the previous
            // item left.
            if (item.showLeftLine) {
                binding.dividerView.show()
            } else {
                binding.dividerView.hide()
            }
            if (item.visited) {
                binding.iconImage.setBackgroundResource(ResourceIds.visitedPointBackground)
                binding.iconImage.setImageResource(ResourceIds.visitedPointIcon)
            } else {
                // Resource id 0 clears the icon that a recycled visited row would otherwise still
                // show.
                binding.iconImage.setImageResource(0)
                binding.iconImage.setBackgroundResource(ResourceIds.pointBackground)
            }
            binding.apply {
                if (item.expanded) {
                    // This fires on every bind of an expanded item, not only when it opens.
                    onScrollToExpandedAddressesRequired()
                    // The layout changes only when the view and the item disagree, so rebinding an
                    // open row does not repeat the expansion. A rotationX of 180 flips the arrow
                    // upside down and 0 restores it.
                    if (!expandableLayout.isExpanded()) {
                        arrowImage.rotationX = 180f
                        expandableLayout.setExpanded(true)
                    }
                } else if (expandableLayout.isExpanded()) {
                    arrowImage.rotationX = 0f
                    expandableLayout.setExpanded(false)
                }

                // The choice uses the layout's current state rather than item.expanded, and
                // nothing toggles here. Without a new item from the callback owner, the row stays
                // as it is.
                contentLayout.setOnClickListener {
                    if (expandableLayout.isExpanded())
                        onItemCollapsed(item)
                    else
                        onItemExpanded(item)
                }

                val etaItem = item.estimatedArrivalTime
                val courierArrivalTimeItem = item.courierArrivalTime

                // An estimate with non-null text wins even when a courier arrival time is also
                // present. With estimate text null and courierArrivalTime set, the colorizeParts
                // branch runs; with neither, the subtitle is hidden.
                when {
                    etaItem?.text != null -> {
                        subtitleText.text = twoColorTextBuilder.colorizeSubstring(etaItem.text.toString(), etaItem.label.toString())
                        subtitleText.show()
                    }
                    courierArrivalTimeItem != null -> {
                        subtitleText.text = twoColorTextBuilder.colorizeParts(
                            courierArrivalTimeItem.text.toString(),
                            courierArrivalTimeItem.labels.map { it.toString() }
                        )
                        subtitleText.show()
                    }
                    else -> {
                        subtitleText.hide()
                    }
                }

                // Clearing first keeps a recycled row from stacking old info rows. Each info row
                // is then inflated straight into the layout in list order, and an empty
                // additionalInfo leaves the area empty.
                expandableLayout.removeAllViews()
                item.additionalInfo.forEach { infoItem ->
                    val additionalInfoRowBinding = ConstraintImageBinding
                        .inflate(LayoutInflater.from(expandableLayout.context), expandableLayout, true)

                    // icon
                    if (infoItem.iconRes != null) {
                        additionalInfoRowBinding.iconImage.setImageResource(infoItem.iconRes)
                        additionalInfoRowBinding.iconImage.show()
                    } else {
                        additionalInfoRowBinding.iconImage.hide()
                    }

                    // title
                    if (!infoItem.label.isNullOrEmpty()) {
                        additionalInfoRowBinding.titleText.setText(infoItem.label)
                        additionalInfoRowBinding.titleText.show()
                    } else {
                        additionalInfoRowBinding.titleText.hide()
                    }

                    // action button
                    if (infoItem.actionButtonIcon != null) {
                        additionalInfoRowBinding.actionButton.setImageResource(infoItem.actionButtonIcon)
                        additionalInfoRowBinding.actionButton.show()
                    } else {
                        additionalInfoRowBinding.actionButton.hide()
                    }

                    // Rows are freshly inflated on each bind, so the clickability, listeners and
                    // accent tint set here never need resetting. Only DOWNLOAD_PHOTO_OR_SIGN makes
                    // the whole row clickable, and PHONE reacts only through the action button.
                    // Both callbacks receive the whole address item, not the tapped info row.
                    when (infoItem.type) {
                        AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN -> {
                            additionalInfoRowBinding.root.isClickable = true
                            additionalInfoRowBinding.root.setOnClickListener {
                                onDownloadSignOrPlacePressed(item)
                            }
                            additionalInfoRowBinding.subtitleText.setTextColor(ContextCompat.getColor(context, ColorIds.accentColor))
                        }
                        AdditionalAddressInfoItemType.PHONE -> {
                            additionalInfoRowBinding.root.isClickable = false
                            additionalInfoRowBinding.actionButton.setOnClickListener {
                                onAddressPhonePressed(item)
                            }
                        }
                        AdditionalAddressInfoItemType.INFO -> {
                            additionalInfoRowBinding.root.isClickable = false
                        }
                        AdditionalAddressInfoItemType.TIME -> {
                            additionalInfoRowBinding.root.isClickable = false
                        }
                        else -> { }
                    }

                    if (!infoItem.text.isNullOrEmpty()) {
                        additionalInfoRowBinding.subtitleText.setText(infoItem.text)
                        additionalInfoRowBinding.subtitleText.show()
                    } else {
                        additionalInfoRowBinding.subtitleText.hide()
                    }
                }
            }
        }
    }
}

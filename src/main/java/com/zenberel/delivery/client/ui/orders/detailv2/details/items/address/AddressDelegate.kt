package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.ResourceIds
import app.ui.binding.ConstraintImageBinding
import app.ui.binding.ExpandableRowBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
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
    return newAdapterDelegate<AddressViewItem, AdapterItem, ExpandableRowBinding>(
        { inflater, parent ->
            ExpandableRowBinding.inflate(inflater, parent, false)
        }
    ) {
        bind {
            binding.titleText.setText(item.address)
            if (item.showLeftLine) {
                binding.addressLeftLine.show()
            } else {
                binding.addressLeftLine.hide()
            }
            if (item.visited) {
                binding.iconImage.setBackgroundResource(ResourceIds.visitedPointBackground)
                binding.iconImage.setImageResource(ResourceIds.visitedPointIcon)
            } else {
                binding.iconImage.setImageResource(0)
                binding.iconImage.setBackgroundResource(ResourceIds.pointBackground)
            }
            // Bound views are recycled, so every branch below sets or clears its view state; a
            // branch that skipped this would show stale data from the previous item.
            binding.apply {
                if (item.expanded) {
                    // This scroll callback fires on every bind of an expanded item, even when the
                    // layout is already expanded.
                    onScrollToExpandedAddressesRequired()
                    // Expand and collapse run only when the layout's state differs from the
                    // item's, so rebinding an item in the same state does not animate again.
                    if (!expandableLayout.isExpanded()) {
                        arrowImage.rotationX = 180f
                        expandableLayout.expand()
                    }
                } else if (expandableLayout.isExpanded()) {
                    arrowImage.rotationX = 0f
                    expandableLayout.collapse()
                }

                // The click only reports the change; the layout is expanded or collapsed on the
                // next bind, once the item's state has been updated.
                contentLayout.setOnClickListener {
                    if (expandableLayout.isExpanded())
                        onItemCollapsed(item)
                    else
                        onItemExpanded(item)
                }

                val etaItem = item.estimatedArrivalTime
                val courierArrivalTimeItem = item.courierArrivalTime

                when {
                    // An ETA with text takes priority over courier arrival time; an ETA whose text
                    // is null falls through to the courier time.
                    etaItem?.text != null -> {
                        estimatedArrivalTime.text = twoColorTextBuilder.colorizeSubstring(etaItem.text.toString(), etaItem.label.toString())
                        estimatedArrivalTime.show()
                    }
                    courierArrivalTimeItem != null -> {
                        estimatedArrivalTime.text = twoColorTextBuilder.colorizeParts(
                            courierArrivalTimeItem.text.toString(),
                            courierArrivalTimeItem.labels ?: emptyList()
                        )
                        estimatedArrivalTime.show()
                    }
                    else -> {
                        estimatedArrivalTime.hide()
                    }
                }

                // Rows are rebuilt from scratch on each bind; without clearing, rows from earlier
                // binds would pile up.
                expandableLayout.removeAllViews()
                item.additionalInfo.forEach { infoItem ->
                    val additionalInfoRowBinding = ConstraintImageBinding
                        .inflate(LayoutInflater.from(expandableLayout.context), expandableLayout, true)

                    // icon
                    if (infoItem.iconRes != null) {
                        additionalInfoRowBinding.icon.setImageResource(infoItem.iconRes)
                        additionalInfoRowBinding.icon.show()
                    } else {
                        additionalInfoRowBinding.icon.hide()
                    }

                    // title
                    if (!infoItem.label.isNullOrEmpty()) {
                        additionalInfoRowBinding.label.setText(infoItem.label)
                        additionalInfoRowBinding.label.show()
                    } else {
                        additionalInfoRowBinding.label.hide()
                    }

                    // action button
                    if (infoItem.actionButtonIcon != null) {
                        additionalInfoRowBinding.itemActionButton.setImageResource(infoItem.actionButtonIcon)
                        additionalInfoRowBinding.itemActionButton.show()
                    } else {
                        additionalInfoRowBinding.itemActionButton.hide()
                    }

                    when (infoItem.type) {
                        AdditionalAddressInfoItemType.DOWNLOAD_PHOTO_OR_SIGN -> {
                            additionalInfoRowBinding.root.isClickable = true
                            additionalInfoRowBinding.root.setOnClickListener {
                                // The whole address item is passed back, not the info row, so the
                                // handler cannot tell which row was tapped.
                                onDownloadSignOrPlacePressed(item)
                            }
                            // The accent color is set only for this type; other types keep the
                            // inflated text color, since each row is newly inflated.
                            additionalInfoRowBinding.text.setTextColor(ContextCompat.getColor(context, ColorIds.accentColor))
                        }
                        AdditionalAddressInfoItemType.PHONE -> {
                            additionalInfoRowBinding.root.isClickable = false
                            // Phone rows respond to the action button, not the whole row, which
                            // stays non-clickable.
                            additionalInfoRowBinding.itemActionButton.setOnClickListener {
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
                        additionalInfoRowBinding.text.setText(infoItem.text)
                        additionalInfoRowBinding.text.show()
                    } else {
                        additionalInfoRowBinding.text.hide()
                    }
                }
            }
        }
    }
}

/*
 * Holds the list of cards for the form type block and builds them from the compose-order settings
 * and data. The secondary constructor filters the configured tariff entries down to the form types
 * that are allowed. It then maps each entry's optional header onto a FormTypeItem, and the card's
 * selected state and icon variant come from the order's current form type.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type.FormTypeItem
import currency.input.CurrencyFormatProvider
import app.resource.SyveViaIcons
import app.ui.resources.FormTypeIcons
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.tariff_details.local.SyveVia
import strings.StringProvider

/*
 * View model for a form type selection block.
 */
data class ComposeOrderFormTypeViewModel(val items: List<FormTypeItem>) : ComposeOrderBlockViewModel {

    /**
     * The presenter calls this constructor. The primary one takes a prepared item list, and data
     * class equality then compares models by their items.
     */
    constructor(
        strings: StringProvider,
        settings: ComposeOrderSettings,
        currencyFormatProvider: CurrencyFormatProvider,
        data: ComposeOrderData,
        tariffsAvailable: Boolean,
        isEdit: Boolean,
        calculatedFare: Money?
    ) : this(
        items = buildItems(strings, settings, currencyFormatProvider, data, tariffsAvailable, isEdit, calculatedFare)
    )

    companion object {

        private fun buildItems(
            @Suppress("UNUSED_PARAMETER")
            strings: StringProvider,
            settings: ComposeOrderSettings,
            currencyFormatProvider: CurrencyFormatProvider,
            data: ComposeOrderData,
            tariffsAvailable: Boolean,
            isEdit: Boolean,
            calculatedFare: Money?
        ): List<FormTypeItem> {
            // An entry is kept unless it is hidden, or its form type is disabled in settings
            // (TRUCKS depends on isAsapFormEnabled, like ASAP). In edit mode, only the order's
            // current form type is kept, so at most the entries of that one type remain.
            return settings.syveVia.filter {
                (it.availability != SyveVia.Availability.HIDE) &&
                        (it.formType != OrderFormType.STANDARD || settings.isStandardFormEnabled) &&
                        (it.formType != OrderFormType.ASAP || settings.isAsapFormEnabled) &&
                        (it.formType != OrderFormType.TRUCKS || settings.isAsapFormEnabled) &&
                        (!isEdit || data.formType == it.formType)
            }.map {
                val header = it.header

                // Icon
                val iconType = header?.icon?.type
                // A header icon type chooses a tariff icon, with a variant for the selected card.
                // Without one, the icon comes from the form type alone.
                val iconResId = if (iconType != null) {
                    SyveViaIcons.resourceFor(iconType, data.formType == it.formType)
                } else {
                    FormTypeIcons.getIconRes(it.formType)
                }

                // Title
                val title = header?.title ?: ""

                // Amount
                val primaryAmountText = if (calculatedFare != null && isEdit) {
                    currencyFormatProvider.formatter.format(calculatedFare)
                } else {
                    null
                } ?: header?.primaryAmountText ?: ""

                // Secondary Amount
                val secondaryAmountText = header?.secondaryAmountText ?: ""

                // Badges
                val primaryBadgeText = header?.primaryBadgeText
                val secondaryBadgeText = header?.secondaryBadgeText

                // Subtitle
                val subtitle = if (!isEdit) header?.subtitle ?: "" else null

                val isSelected = data.formType == it.formType

                // Show disclosure icon only if tariffs are available and the card has a content to show
                val showDisclosure = tariffsAvailable && it.header != null

                FormTypeItem(
                    it.formType,
                    iconResId,
                    title,
                    primaryAmountText,
                    secondaryAmountText,
                    primaryBadgeText,
                    secondaryBadgeText,
                    subtitle,
                    isSelected,
                    showDisclosure
                )
            }
        }
    }
}

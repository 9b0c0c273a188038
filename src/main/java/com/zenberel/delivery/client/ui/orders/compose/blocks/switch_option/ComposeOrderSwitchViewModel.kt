/*
 * Derives what a switch block shows from the form's settings and data: a localized title and
 * whether the toggle is on. create picks both by the block's Switch.Type. Only DOOR_TO_DOOR builds
 * its title from a tariff. Only DOOR_TO_DOOR and MOTOBOX fall back to false when a value is
 * absent. As a data class, two instances with the same title and state compare equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import app.res.StringIds
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

data class ComposeOrderSwitchViewModel(
    val title: String,
    val isChecked: Boolean,
) : ComposeOrderBlockViewModel {
    companion object {
        fun create(
            type: ComposeOrderBlock.Switch.Type,
            data: ComposeOrderData,
            settings: ComposeOrderSettings,
            strings: StringProvider,
            currencyFormatProvider: CurrencyFormatProvider,
        ): ComposeOrderSwitchViewModel {
            val title = when (type) {
                ComposeOrderBlock.Switch.Type.SMS_NOTIFICATION ->
                    strings.getString(StringIds.smsNotificationTitle)

                ComposeOrderBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS ->
                    strings.getString(StringIds.recipientsSmsNotificationsTitle)

                ComposeOrderBlock.Switch.Type.DOOR_TO_DOOR -> {
                    val doorToDoorFeeTemplateWithPrice = strings.getString(StringIds.doorToDoorTitle)
                    // With multi-price options enabled, the fee comes from the new-vehicle tariff.
                    // It is null when no newVehicleType is chosen or no tariff matches. Otherwise
                    // the fee comes from the tariff for data.getVehicleTypeFor().
                    val doorToDoorFee = when {
                        settings.areMultiPriceOptionsEnabled -> {
                            data.newVehicleType?.let { settings.findNewVehicleTariff(it)?.doorToDoorFeeAmount }
                        }

                        else -> settings.findVehicleTariff(data.getVehicleTypeFor())?.doorToDoorFeeAmount
                    }
                    // The placeholder is replaced only when both a fee and the placeholder exist,
                    // and replace swaps every occurrence. For example, "Door to door
                    // {tariff_price}" with a fee of 150 becomes "Door to door " followed by the
                    // formatter's output for 150. With no fee, the template is shown as is,
                    // placeholder included.
                    if (doorToDoorFee != null &&
                        doorToDoorFeeTemplateWithPrice.contains("{tariff_price}")
                    ) {
                        doorToDoorFeeTemplateWithPrice.replace(
                            oldValue = "{tariff_price}",
                            newValue = currencyFormatProvider.formatter.format(doorToDoorFee),
                        )
                    } else {
                        doorToDoorFeeTemplateWithPrice
                    }
                }

                ComposeOrderBlock.Switch.Type.MOTOBOX ->
                    strings.getString(StringIds.motoboxTitle)

                ComposeOrderBlock.Switch.Type.LOADING ->
                    strings.getString(StringIds.loadingTitle)

                ComposeOrderBlock.Switch.Type.THERMOBOX ->
                    strings.getString(StringIds.thermoboxTitle)

                ComposeOrderBlock.Switch.Type.IS_OVERSIZED_ITEM ->
                    strings.getString(StringIds.oversizedItemTitle)
            }

            val checked = when (type) {
                ComposeOrderBlock.Switch.Type.SMS_NOTIFICATION ->
                    data.isSmsNotificationEnabled

                ComposeOrderBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS ->
                    data.isRecipientsSmsNotificationsEnabled

                // A null isDoorToDoorEnabled reads as off.
                ComposeOrderBlock.Switch.Type.DOOR_TO_DOOR ->
                    data.isDoorToDoorEnabled ?: false

                ComposeOrderBlock.Switch.Type.MOTOBOX ->
                    if (settings.areMultiPriceOptionsEnabled) {
                        false
                    } else {
                        // isMotoboxRequired is keyed by vehicle type. If the current type has no
                        // entry, for example when the map holds only some other type, the toggle
                        // is off.
                        data.isMotoboxRequired[data.getVehicleTypeFor()] ?: false
                    }

                ComposeOrderBlock.Switch.Type.LOADING ->
                    data.isLoadingRequired

                ComposeOrderBlock.Switch.Type.THERMOBOX ->
                    data.isThermoboxRequired

                ComposeOrderBlock.Switch.Type.IS_OVERSIZED_ITEM ->
                    data.isOverSizedItem
            }

            return ComposeOrderSwitchViewModel(
                title = title,
                isChecked = checked,
            )
        }
    }
}

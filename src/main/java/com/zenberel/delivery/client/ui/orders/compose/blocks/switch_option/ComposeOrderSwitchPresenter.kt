/*
 * Connects one toggle block to the shared order form in both directions. Toggles from the view are
 * written into the form according to the block's type. The form's settings and data are turned
 * into a title and checked state for the view. Both directions branch on the same Switch.Type, so
 * every type has a case here in onCheckedChanged and also in ComposeOrderSwitchViewModel.create.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderSwitchPresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.Switch,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : MvpComposeOrderBlockPresenter<SwitchView, ComposeOrderSwitchViewModel>(form) {
    /**
     * Called for each toggle change the fragment's listener reports, including changes made by
     * setChecked during binding. The value goes straight into the form's mutator for this block
     * type, with no comparison to the form's current state.
     */
    fun onCheckedChanged(checked: Boolean) {
        when (block.type) {
            ComposeOrderBlock.Switch.Type.SMS_NOTIFICATION -> form.setSmsNotification(checked)
            ComposeOrderBlock.Switch.Type.RECIPIENTS_SMS_NOTIFICATIONS -> form.setRecipientNotified(checked)
            ComposeOrderBlock.Switch.Type.DOOR_TO_DOOR -> {
                // The analytics event is recorded before the form changes, with the value the
                // toggle now holds.
                form.analytics.trackToggle(checked)
                form.changeDoorToDoor(checked)
            }

            ComposeOrderBlock.Switch.Type.MOTOBOX -> form.setIncludeSubtypes(checked)
            ComposeOrderBlock.Switch.Type.LOADING -> form.changeLoadingRequired(checked)
            ComposeOrderBlock.Switch.Type.THERMOBOX -> form.setThermoboxRequired(checked)
            ComposeOrderBlock.Switch.Type.IS_OVERSIZED_ITEM -> form.changeIsOversizedItem(checked)
        }
    }

    // — Logic —

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
    ) = ComposeOrderSwitchViewModel.create(
        type = block.type,
        data = data,
        settings = settings,
        strings = strings,
        currencyFormatProvider = currencyFormatProvider,
    )

    /**
     * Every bind pushes both the title and the state. The fragment skips the toggle write when the
     * state already matches, so rebinding an unchanged model does not call onCheckedChanged again.
     */
    override fun bindViewModel(viewModel: ComposeOrderSwitchViewModel) {
        viewState.setDisplayName(viewModel.title)
        viewState.setChecked(viewModel.isChecked)
    }
}

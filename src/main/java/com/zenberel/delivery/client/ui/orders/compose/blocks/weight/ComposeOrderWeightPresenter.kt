package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import app.res.StringIds
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import strings.StringProvider

class ComposeOrderWeightPresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
) : MvpComposeOrderBlockPresenter<ComposeOrderWeightView, ComposeOrderWeightViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderWeightViewModel = ComposeOrderWeightViewModel.create(settings, data, calculation, strings)

    fun setWeight(weight: Int?) {
        form.setTotalWeight(weight = weight, isUserInput = true)
    }

    fun setCustomWeight(weight: Int) {
        form.analytics.onCustomWeightEntered(weight)
    }

    fun showWeightOptions() {
        val state = form.state

        val options = if(form.settings.areMultiPriceOptionsEnabled()) {
            state.vehicleTypeNew?.let { vehicleType ->
                form.settings.getNewWeightFeeSettings(vehicleType, form.state.formType)
            } ?: emptyList()
        } else {
            form.settings.getWeightFeeSettings(state.getVehicleTypeFor(), form.state.formType)
        }
        val selectedWeight = state.totalWeight
        val selectedOption = options
            .firstOrNull { selectedWeight != null && it.defaultWeightKg == selectedWeight }
            ?: options.firstOrNull { it.isDefault }
            ?: options.firstOrNull()

        val selectionItems = options.map { option ->
            BottomPanelSelectionDialog.Item(
                strings.format(
                    StringIds.weightOption, mapOf("weight" to option.maxWeightKg.toString())
                ),
                null,
                "weight_${option.maxWeightKg}",
                selectedOption != null && option.defaultWeightKg == selectedOption.defaultWeightKg
            )
        }
        viewState.showWeightSelection(strings.getString(StringIds.weightSelectionTitle), selectionItems)
    }

    fun onWeightOptionSelected(position: Int) {
        val state = form.state
        val setting = if(form.settings.areMultiPriceOptionsEnabled()) {
            state.vehicleTypeNew
                ?.let { vehicleType ->
                    form.settings.getNewWeightFeeSettings(vehicleType, form.state.formType)
                        ?.get(position)
                }
        } else {
            val options = form.settings.getWeightFeeSettings(state.getVehicleTypeFor(), form.state.formType)
            options[position]
        }
        if (setting != null) {
            form.setTotalWeight(setting.defaultWeightKg)
            form.analytics.onWeightSelected(setting.defaultWeightKg)
        }
    }

    override fun applyViewModel(viewModel: ComposeOrderWeightViewModel) {
        viewState.displayViewModel(viewModel)
        if (form.state.totalWeight != viewModel.totalWeight) {
            form.setTotalWeight(viewModel.totalWeight, isUserInput = false)
        }
    }
}

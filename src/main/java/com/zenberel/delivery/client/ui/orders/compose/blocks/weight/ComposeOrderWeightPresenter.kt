/*
 * Connects the weight block to the shared order form. It turns form state into a view model,
 * writes weight changes back to the form and builds the option list for the selection dialog. When
 * multi-price options are enabled, options come from the fee settings of the new vehicle type;
 * otherwise they come from getWeightFeeSettings for getVehicleTypeFor(). Both showWeightOptions
 * and onWeightOptionSelected repeat this lookup, so a dialog position maps to the same option.
 */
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

    /**
     * Typed changes are marked userChange = true, while bindViewModel writes back with false.
     */
    fun setWeight(weight: Int?) {
        form.setTotalWeight(weight = weight, userChange = true)
    }

    /**
     * This only passes the weight to form.analytics.trackCity; the form's weight itself is set
     * through setWeight.
     */
    fun setCustomWeight(weight: Int) {
        form.analytics.trackCity(weight)
    }

    fun showWeightOptions() {
        val state = form.currentState

        // Without a new vehicle type, the multi-price branch yields an empty list, so the dialog
        // opens with no items.
        val options = if(form.settings.areMultiPriceOptionsEnabled) {
            state.newVehicleType?.let { vehicleType ->
                form.settings.getNewWeightFeeSettings(vehicleType, form.currentState.formType)
            } ?: emptyList()
        } else {
            form.settings.getWeightFeeSettings(state.getVehicleTypeFor(), form.currentState.formType)
        }
        val selectedWeight = state.totalWeight
        // Preselection takes the option whose default weight equals the current total, else the
        // one marked default, else the first. For example, a total of 500 with defaults 300 and
        // 500 marks 500, while a null total falls back to isDefault.
        val selectedOption = options
            .firstOrNull { selectedWeight != null && it.defaultWeightKg == selectedWeight }
            ?: options.firstOrNull { it.isDefault }
            ?: options.firstOrNull()

        // Labels and item ids use maxWeightKg, while the selected flag compares defaultWeightKg;
        // for example, an option with maxWeightKg 20 gets the id "weight_20".
        val selectionItems = options.map { option ->
            BottomPanelSelectionDialog.Item(
                strings.getFormattedNamed(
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
        val state = form.currentState
        // This repeats the lookup from showWeightOptions so the position indexes the same list. A
        // null setting leaves the form unchanged.
        val setting = if(form.settings.areMultiPriceOptionsEnabled) {
            state.newVehicleType
                ?.let { vehicleType ->
                    form.settings.getNewWeightFeeSettings(vehicleType, form.currentState.formType)
                        ?.get(position)
                }
        } else {
            val options = form.settings.getWeightFeeSettings(state.getVehicleTypeFor(), form.currentState.formType)
            options[position]
        }
        if (setting != null) {
            // The form receives the option's default weight, not its maximum; no userChange
            // argument is passed here.
            form.setTotalWeight(setting.defaultWeightKg)
            form.analytics.trackCountry(setting.defaultWeightKg)
        }
    }

    override fun bindViewModel(viewModel: ComposeOrderWeightViewModel) {
        viewState.displayViewModel(viewModel)
        // The form is written only on a mismatch. For example, a form total of 500 with a view
        // model total of 300 sets 300 with userChange = false, and equal values cause no write.
        if (form.currentState.totalWeight != viewModel.totalWeight) {
            form.setTotalWeight(viewModel.totalWeight, userChange = false)
        }
    }
}

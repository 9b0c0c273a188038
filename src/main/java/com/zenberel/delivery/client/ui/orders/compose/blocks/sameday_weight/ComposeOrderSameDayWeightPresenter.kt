/*
 * Supplies the weight block's view model from the shared form and handles weight selection.
 * createViewModel builds the view model from the form's settings, data and calculation, and
 * bindViewModel hands it to the view. showWeightOptions builds dialog items from the configured
 * weight options. onWeightSelected maps the chosen index back to an option id, stores it in the
 * form and notifies the form's change listener.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import strings.StringProvider
import resources.Strings
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.remote.OrderParameter

// Блок с выбором веса для sameday формы
class ComposeOrderSameDayWeightPresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider
) : MvpComposeOrderBlockPresenter<ComposeOrderSameDayWeightView, ComposeOrderSameDayWeightViewModel>(form) {

    override fun createViewModel(settings: ComposeOrderSettings, data: ComposeOrderData, calculation: ComposeOrderCalculation?): ComposeOrderSameDayWeightViewModel {
        return ComposeOrderSameDayWeightViewModel.create(settings, data, calculation, strings)
    }

    override fun bindViewModel(viewModel: ComposeOrderSameDayWeightViewModel) {
        viewState.render(viewModel)
    }

    fun showWeightOptions() {
        val data = form.data

        val origin = form.origin
        // In edit mode the dialog opens only when this form type has no editable-parameter entry,
        // or its entry includes TOTAL_WEIGHT; otherwise the tap does nothing.
        if (origin == ComposeOrderOrigin.EDIT) {
            // При редактировании вес можно менять, только если он среди редактируемых параметров
            val editingParams = form.editableParameters[data.formType]
            if (editingParams != null && !editingParams.contains(OrderParameter.TOTAL_WEIGHT)) {
                return
            }
        }


        val selectionDialogTile = strings.getString(Strings.weightSelectionTitle)
        // Item labels use weightFormat with the option's weight, and an item is marked selected
        // when its option id equals the stored total weight id.
        val selectionDialogItems = form.settings
            .weightConfig
            .options
            .map { option ->
                BottomPanelSelectionDialog.Item(
                    label = strings.getFormattedString(
                        Strings.weightFormat,
                        mapOf("weight" to option.weight.toString()),
                    ),
                    eventType = null,
                    value = "weight_${option.id}",
                    isSelected = option.id == data.totalWeight,
                )
            }
        viewState.showWeightSelectionDialog(selectionDialogTile, selectionDialogItems)
    }

    fun onWeightSelected(index: Int) {
        // Items were built by mapping the options in order, so the index points at the same
        // option; an index outside the list throws.
        val weightOptionUid = form.settings
            .weightConfig
            .options[index]
            .id

        form.setTotalWeight(weightOptionUid)
        // The form is updated before the listener is told, and the listener receives the option
        // id, not the weight value.
        form.changeListener.onTotalWeightChanged(weightOptionUid)
    }
}

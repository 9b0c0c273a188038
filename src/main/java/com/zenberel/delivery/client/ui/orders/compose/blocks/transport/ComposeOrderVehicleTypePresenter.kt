/*
 * Builds the vehicle type view model from the form's settings, data and latest calculation. It
 * also turns clicks on items into selections on the shared form. selectVehicleType looks up the id
 * among the available vehicle types of the syveVia entry for the current form type. If that fails,
 * it falls back to any vehicle type in the settings with that id. An id found in neither place is
 * silently ignored.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.brivavan.local.VehicleTypeFilter
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.vehicle_type.local.VehicleType
import strings.StringProvider

class ComposeOrderVehicleTypePresenter(
    form: ComposeOrderForm,
    private val strings: StringProvider,
    private val syveViaProvider: SyveViaStore
) : MvpComposeOrderBlockPresenter<VehicleTypeView, ComposeOrderVehicleTypeViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderVehicleTypeViewModel {
        // The calculation may be null, for example before any has arrived, and is passed on as is.
        return ComposeOrderVehicleTypeViewModel.create(data.formType, settings, data, calculation, strings)
    }

    fun selectVehicleType(vehicleTypeId: Long) {
        // The filtered list is tried first. If the id is filtered out as unavailable, or no
        // syveVia entry matches, the fallback lookup may still return it.
        val vehicleType: VehicleType =
            form.settings.syveVia.firstOrNull { it.formType == form.currentState.formType }?.vehicleTypes?.let {
                VehicleTypeFilter.filterAvailable(it)
            }?.firstOrNull { it.vehicleTypeId == vehicleTypeId }
                ?: form.settings.findVehicleTypeById(vehicleTypeId) ?: return
        // Tracking only happens after a vehicle type was actually found and stored on the form.
        form.selectVehicleType(vehicleType)
        form.analytics.trackVehicleSelected(vehicleType)
    }

    override fun bindViewModel(viewModel: ComposeOrderVehicleTypeViewModel) {
        viewState.displayViewModel(viewModel)
    }
}

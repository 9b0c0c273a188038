/*
 * Drives the transport-and-weight block of the order form: it turns the form's settings into
 * selection lists for the view and writes the user's vehicle and weight choices back into the
 * shared form. Vehicle lists are rebuilt on every call by getVehicleTypes, so the positions shown
 * by showVehicleTypeSelection and received by selectVehicleType index the same list only while
 * settings and the store flag stay unchanged; the weight dialog and selectWeight share positions
 * the same way. When the user switches vehicle type, the weight and subtype of the type being left
 * are cached in two maps and restored on return. The view model itself comes from
 * ComposeOrderTransportAndWeightViewModel.create and is shown through bindViewModel.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import app.res.StringIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType
import strings.StringProvider

class ComposeOrderTransportAndWeightPresenter(
    private val orderFormType: OrderFormType,
    form: ComposeOrderForm,
    private val strings: StringProvider,
    private val syveViaProvider: SyveViaStore
) : MvpComposeOrderBlockPresenter<ComposeOrderTransportAndWeightView, ComposeOrderTransportAndWeightViewModel>(
    form
) {

    /**
     * Last weight used for each vehicle type id; values may be null, and a stored null is restored
     * as null rather than replaced by the default weight.
     */
    private val weightByVehicleType = HashMap<Long, Int?>()
    /**
     * Last chosen subtype id for each vehicle type id that has subtypes, read by selectVehicleType
     * to reopen the same subtype.
     */
    private val subtypeByVehicleType = HashMap<Long, Long>()

    /**
     * The trucks form shows only TRUCK-tagged types; otherwise TRUCK types are dropped when the
     * store is enabled, and all types are kept when it is not.
     */
    private fun getVehicleTypes(isTruckForm: Boolean): List<VehicleType> {
        var vehicleTypes = if (isTruckForm)
            form.settings.availableVehicleTypes.filter { it.tags.contains(VehicleTag.TRUCK) }
        else if (syveViaProvider.isEnabled)
            form.settings.availableVehicleTypes.filter { !it.tags.contains(VehicleTag.TRUCK) }
        else
            form.settings.availableVehicleTypes

        if (orderFormType == OrderFormType.ASAP && syveViaProvider.isEnabled) {
            // appends the autorickshaw subtype of the truck vehicle type to the end of the list
            form.settings.availableVehicleTypes.firstOrNull { it.tags.contains(VehicleTag.TRUCK) }
                ?.subTypes?.firstOrNull { it.tags.contains(VehicleTag.AUTORICKSHAW) }
                ?.let { autorickshaw -> vehicleTypes = vehicleTypes + autorickshaw }
        }

        return vehicleTypes
    }

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderTransportAndWeightViewModel = ComposeOrderTransportAndWeightViewModel.create(
        orderFormType,
        settings,
        data,
        calculation,
        strings,
        syveViaProvider.isEnabled
    )

    fun setWeight(weight: Int?) {
        // Only this path passes userChange = true; the other setTotalWeight calls in this
        // presenter use the default.
        form.setTotalWeight(weight, userChange = true)
    }

    fun onCustomWeightChanged(weight: Int) {
        form.analytics.trackCity(weight)
    }

    fun onVehicleTypeSelected(vehicleTypeId: Long) {
        // Throws if the id is not among the form settings' vehicle types.
        val vehicleType = form.settings.findVehicleTypeById(vehicleTypeId)!!
        form.selectVehicleType(vehicleType)
        form.analytics.trackVehicleSelected(vehicleType)
    }

    fun showVehicleTypeSelection() {
        val vehicleTypes = getVehicleTypes(orderFormType == OrderFormType.TRUCKS)

        viewState.showTransportTypeSelection(
            strings.getString(StringIds.vehicle_type_selection_title),
            vehicleTypes.map { vehicleType ->
                BottomPanelSelectionDialog.Item(
                    text = vehicleType.clientMobileAppLocalName ?: vehicleType.name,
                    description = vehicleType.description,
                    tag = "vehicleType_${vehicleType.id}",
                    selected = (vehicleType.subTypes.orEmpty() + vehicleType)
                        .any { it.id == form.currentState.getVehicleTypeFor().id }
                )
            }
        )
    }

    fun selectVehicleType(position: Int) {
        // Captured before selectVehicleType changes the form, so the weight and subtype saved at
        // the end belong to the previously chosen type.
        val state = form.currentState
        val vehicleTypes = getVehicleTypes(orderFormType == OrderFormType.TRUCKS)
        val selectedVehicleType = vehicleTypes[position]
        // A type with subtypes resolves to its remembered subtype, or to the first subtype on a
        // first visit; a type without subtypes is selected directly.
        val pair: Pair<VehicleType, VehicleType?> = if (selectedVehicleType.subTypes?.isNotEmpty() == true) {
            val subtypeId = subtypeByVehicleType[selectedVehicleType.id]
            if (subtypeId != null) {
                // The remembered id must still be among the subtypes, otherwise first throws.
                selectedVehicleType to selectedVehicleType.subTypes!!.first { it.id == subtypeId }
            } else {
                selectedVehicleType to selectedVehicleType.subTypes!![0]
            }
        } else selectedVehicleType to null
        val (vehicleType, subtype) = pair

        val vehicleTypeFor = subtype ?: vehicleType
        form.selectVehicleType(vehicleTypeFor)
        // containsKey rather than a null check, because a cached null weight is a value to restore
        // as it is.
        if (weightByVehicleType.containsKey(vehicleType.id))
            form.setTotalWeight(weightByVehicleType[vehicleType.id])
        else
            form.setTotalWeight(form.settings.getWeightFeeValue(vehicleType, form.currentState.formType))

        // determine values for the current transport type
        val currentVehicleType = state.run { form.settings.findVehicleType(getVehicleTypeFor()) ?: getVehicleTypeFor() }
        val currentPair: Pair<VehicleType, VehicleType?> = if (
            currentVehicleType.subTypes?.isNotEmpty() == true
        ) {
            // The state's vehicle is kept as the subtype when its looked-up type has subtypes.
            currentVehicleType to state.getVehicleTypeFor()
        } else {
            currentVehicleType to null
        }
        val (cVehicleType, cSubtype) = currentPair
        // save current weight and subtype values for later restoration
        weightByVehicleType[cVehicleType.id] = state.totalWeight
        if (cSubtype != null) subtypeByVehicleType[cVehicleType.id] = cSubtype.id
        form.analytics.trackVehicleSelected(selectedVehicleType)
    }

    fun showWeightSelection() {
        val state = form.currentState
        // Option text shows maxWeightKg, while the tag, the selection mark and selectWeight all
        // use defaultWeightKg.
        viewState.showWeightSelection(
            strings.getString(StringIds.weight_selection_title),
            form.settings.getWeightFeeSettings(state.getVehicleTypeFor(), state.formType).map { feeSettings ->
                BottomPanelSelectionDialog.Item(
                    text = strings.getFormattedNamed(
                        StringIds.weight_option_format,
                        mapOf("weight" to feeSettings.maxWeightKg.toString())
                    ),
                    description = null,
                    tag = "weight_${feeSettings.defaultWeightKg}",
                    selected = state.totalWeight == feeSettings.defaultWeightKg
                )
            }
        )
    }

    fun selectWeight(position: Int) {
        val state = form.currentState
        // The position must index the same list that showWeightSelection built for the unchanged
        // state.
        val selectedFeeSettings = form.settings.getWeightFeeSettings(state.getVehicleTypeFor(), state.formType)[position]
        form.setTotalWeight(selectedFeeSettings.defaultWeightKg)
        form.analytics.trackCountry(selectedFeeSettings.defaultWeightKg)
    }

    override fun bindViewModel(viewModel: ComposeOrderTransportAndWeightViewModel) {
        viewState.displayViewModel(viewModel)
    }
}

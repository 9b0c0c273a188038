/*
 * Turns order settings, the current order data and the optional price calculation into the
 * immutable model shown by the vehicle and form-type block. create first builds one item per shown
 * vehicle, with an icon chosen from its tags. It then takes the form types offered by the selected
 * vehicle, settles which one is selected and hands them to createFormTypeItems. That function adds
 * prices from the calculation's multi-prices, matched by form type. In edit mode both lists shrink
 * to the current choice.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import com.zenberel.delivery.client.ui.orders.compose.DiscountCalculator
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockViewModel
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport.VehicleTypeViewItem
import currency.input.CurrencyFormatProvider
import app.logging.logDefault
import app.res.ResourceIds
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.vehicle_type.local.VehicleTag

data class ComposeOrderVehicleAndFormTypeViewModel(
  val vehicleTypeViewItems: List<VehicleTypeViewItem>,
  val vehicleFormTypesMap: List<FormTypeViewItem>,
  val description: String?,
) : ComposeOrderBlockViewModel {

  companion object {

    fun create(
      settings: ComposeOrderSettings,
      data: ComposeOrderData,
      calculation: ComposeOrderCalculation?,
      currencyFormatProvider: CurrencyFormatProvider,
      isEdit: Boolean,
    ): ComposeOrderVehicleAndFormTypeViewModel {
      val selectedVehicleType = data.newVehicleType
      val vehiclesTypesToShow = when {
        // In edit mode with a vehicle chosen, only that vehicle is listed; if its id is no longer
        // in the available list, the list is empty.
        isEdit && selectedVehicleType != null -> settings.newAvailableVehicleTypes.filter { it.vehicleType.id == selectedVehicleType.id }
        else -> settings.newAvailableVehicleTypes
      }
      val vehicleTypes = vehiclesTypesToShow.map { item ->
        val isSelectedVehicle = selectedVehicleType?.id == item.vehicleType.id
        // The first matching tag in this order wins; for example a type tagged both VAN and TRUCK
        // gets the van icon, PICKUP and CAR share the car icons, and a type with none of these
        // tags gets a null icon.
        val icon = when {
          item.vehicleType.getVehicleTags().contains(VehicleTag.PICKUP) -> if (isSelectedVehicle) ResourceIds.icCarSelected else ResourceIds.icCar
          item.vehicleType.getVehicleTags().contains(VehicleTag.MINIVAN) -> if (isSelectedVehicle) ResourceIds.icMinivanSelected else ResourceIds.icMinivan
          item.vehicleType.getVehicleTags().contains(VehicleTag.PORTER) -> if (isSelectedVehicle) ResourceIds.icPorterSelected else ResourceIds.icPorter
          item.vehicleType.getVehicleTags().contains(VehicleTag.VAN) -> if (isSelectedVehicle) ResourceIds.icVanSelected else ResourceIds.icVan
          item.vehicleType.getVehicleTags().contains(VehicleTag.CAR) -> if (isSelectedVehicle) ResourceIds.icCarSelected else ResourceIds.icCar
          item.vehicleType.getVehicleTags().contains(VehicleTag.AUTORICKSHAW) -> if (isSelectedVehicle) ResourceIds.icAutorickshawSelected else ResourceIds.icAutorickshaw
          item.vehicleType.getVehicleTags().contains(VehicleTag.TRUCK) -> if (isSelectedVehicle) ResourceIds.icTruckSelected else ResourceIds.icTruck
          item.vehicleType.getVehicleTags().contains(VehicleTag.MOTORBIKE) -> if (isSelectedVehicle) ResourceIds.icMotorbikeSelected else ResourceIds.icMotorbike
          else -> null

        }
        VehicleTypeViewItem(
          vehicleTypeId = item.vehicleType.id,
          name = item.vehicleType.name,
          description = item.vehicleType.description,
          isSelected = isSelectedVehicle,
          icon = icon,
          dimensions = item.vehicleType.description
        )
      }
      // Form types come from the selected vehicle's entry in the full available list, not the
      // filtered one; with no selected vehicle or no match the list is empty.
      var formTypesViewItems = settings.newAvailableVehicleTypes.firstOrNull { selectedVehicleType != null && it.vehicleType.id == selectedVehicleType.id }
        ?.orderFormTypes
        ?.map { it.orderFormType.fromEntity(currencyFormatProvider) }
        .orEmpty()

      // Priority is the choice remembered for this vehicle, then data.formType if this vehicle
      // offers it, then the first offered type. For example, with nothing remembered,
      // data.formType X and offered [A, B], the result is A; with an empty list and nothing
      // remembered it is null. A remembered value is used without checking that it is offered.
      val selectedFormType = data.selectedFormTypeMap[selectedVehicleType?.id]
        ?: formTypesViewItems.firstOrNull {it.formType == data.formType }?.formType
        ?: formTypesViewItems.firstOrNull()?.formType


      if (isEdit && selectedFormType != null) {
        // Edit mode keeps only the selected form type.
        formTypesViewItems = formTypesViewItems.filter { it.formType == selectedFormType }
      }
      // Every item is rebuilt with an explicit flag; when selectedFormType is null, none is
      // marked.
      formTypesViewItems = formTypesViewItems.map { it.copy(isSelected = it.formType == selectedFormType) }


      // Only logs, for example when the offered list is empty; the model is still built.
      if (formTypesViewItems.none { it.isSelected == true }) {
        logDefault("chk") { "no selection" }
      }
      val formVariantsViewItems = createFormTypeItems(
        formTypesViewItems,
        calculation,
        currencyFormatProvider,
        settings
      )

      // Null when no vehicle is selected.
      val vehicleTypeDescription = selectedVehicleType?.description
      return ComposeOrderVehicleAndFormTypeViewModel(vehicleTypes, formVariantsViewItems, vehicleTypeDescription)
    }

    /**
     * Adds display prices to each form-type item using the calculation's multi-price whose form
     * type matches; with a null calculation every item comes back unchanged.
     */
    fun createFormTypeItems(
      formTypeItems: List<FormTypeViewItem>,
      calculation: ComposeOrderCalculation?,
      currencyFormatProvider: CurrencyFormatProvider,
      settings: ComposeOrderSettings,
    ): List<FormTypeViewItem> {
      // associateBy keeps the last multi-price when two share a form type.
      val calculationMultiPrice =
        calculation?.paymentDetails?.multiPrices.orEmpty().associateBy { it.formType }

      return formTypeItems.map { formItem ->
        val multiPrice = calculationMultiPrice[formItem.formType]
        val undiscountedPayment = multiPrice?.unDiscountedPayment
        // The struck-through price is the real undiscounted amount when it is positive and differs
        // from the amount to pay. Otherwise, when settings give a fake discount percentage above
        // zero, it comes from applyFakeDiscount on the payment amount converted with toInt. In
        // every other case it is an empty string.
        val unDiscountedPrice = when {
          multiPrice != null && undiscountedPayment != null && undiscountedPayment.isPositive &&
            multiPrice.paymentAmount.compareTo(undiscountedPayment) != 0 -> {
            currencyFormatProvider.formatter.format(Money(undiscountedPayment.toString()))
          }

          settings.fakeDiscountPercentage != null && settings.fakeDiscountPercentage!! > 0.0 -> {
            val discountedPrice = multiPrice?.paymentAmount?.let {
              DiscountCalculator.applyFakeDiscount(
                it.toInt(),
                percentage = settings.fakeDiscountPercentage!!
              )
            }
            currencyFormatProvider.formatter.format(Money(discountedPrice.toString()))
          }

          else -> ""
        }
        // Items without a matching multi-price come back unchanged, so the unDiscountedPrice
        // computed for them is dropped.
        multiPrice?.let {
          formItem.copy(
            price = currencyFormatProvider.formatter.format(it.paymentAmount),
            unDiscountedPrice = unDiscountedPrice,
            isSurgePriceVisible = it.isSurgePricingEnabled
          )
        } ?: formItem
      }
    }

  }
}

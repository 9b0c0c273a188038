/*
 * Presenter for the order-form block where the user picks a vehicle type and an order form type.
 * On first view attach it subscribes to the shared form's state stream, and each emission rebuilds
 * a view model from the form's current settings, state and calculation, then pushes it to the view
 * on the main thread. The two select methods only write the choice into the form and never call
 * bindViewModel, so the view is redrawn only through that subscription. The subscription lives in
 * formDisposables until onDestroy disposes it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport.transport_and_formtype

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import rx.Schedulers
import currency.input.CurrencyFormatProvider
import io.reactivex.disposables.CompositeDisposable
import strings.StringProvider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import ru.mibetec.model.tariff_details.SyveViaStore

class ComposeOrderVehicleAndFormTypePresenter(
  form: ComposeOrderForm,
  private val strings: StringProvider,
  private val syveViaProvider: SyveViaStore,
  private val currencyFormatProvider: CurrencyFormatProvider,
) : MvpComposeOrderBlockPresenter<VehicleAndFormTypeView, ComposeOrderVehicleAndFormTypeViewModel>(form) {

  private var formTypes: List<FormTypeViewItem>? = null
  /**
   * Holds the form-state subscription so that onDestroy can end it together with the presenter.
   */
  private val formDisposables = CompositeDisposable()

  private fun subscribeToFormData() {
    formDisposables.add(
      form.stateObservable
        .observeOn(Schedulers.mainThread())
        .subscribe {
          // Reads the latest values from the form instead of the emitted item, so every emission
          // rebuilds the whole block from the current settings, state and calculation.
          bindViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
        }
    )
  }

  override fun createViewModel(
    settings: ComposeOrderSettings, data: ComposeOrderData, calculation: ComposeOrderCalculation?,
  ): ComposeOrderVehicleAndFormTypeViewModel =
    ComposeOrderVehicleAndFormTypeViewModel.create(
      settings,
      data,
      calculation,
      currencyFormatProvider,
      isEdit = form.origin == ComposeOrderOrigin.EDIT
    )

  fun selectFormType(formType: OrderFormType) {
    formTypes = formTypes?.map {
      it.copy(isSelected = it.formType == formType)
    }
    form.changeFormType(formType)
  }

  fun selectVehicleType(vehicleTypeId: Long) {
    // An id that is not among the available types returns early, leaving the form unchanged and
    // sending no analytics event.
    val selectedVehicleType =
      form.settings.newAvailableVehicleTypes.firstOrNull { it.vehicleType.id == vehicleTypeId } ?: return
    form.changeVehicleType(selectedVehicleType.vehicleType)
    // Tracked only after the form has accepted the change, using the same vehicle type object.
    form.analytics.trackNewVehicle(selectedVehicleType.vehicleType)
  }

//region Lifecycle

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // Called only on the first attach, so one presenter keeps at most one form subscription
    // however often views reattach.
    subscribeToFormData()
  }

  override fun bindViewModel(viewModel: ComposeOrderVehicleAndFormTypeViewModel) {
    viewState.displayViewModel(viewModel)
  }

  override fun onDestroy() {
    super.onDestroy()
    // After dispose the composite drops any later additions, so the presenter cannot be subscribed
    // again.
    formDisposables.dispose()
  }
//endregion
}

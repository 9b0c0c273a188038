/*
 * Turns a service-availability block into a view model that holds only the block's text, then
 * passes that text to the view. The form goes to the base presenter, and the block fixed at
 * construction is the only source of the shown text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ServiceAvailabilityInfoPresenter(
  form: ComposeOrderForm,
  private val block: ComposeOrderBlock.ServiceAvailabilityInfo
) : MvpComposeOrderBlockPresenter<ServiceAvailabilityInfoView, ServiceAvailabilityInfoViewModel>(
  form
) {

  override fun createViewModel(
    settings: ComposeOrderSettings,
    data: ComposeOrderData,
    calculation: ComposeOrderCalculation?
  ): ServiceAvailabilityInfoViewModel {
    // Settings, data and calculation are ignored, so the shown text stays the same whatever the
    // form holds.
    return ServiceAvailabilityInfoViewModel(block.text)
  }

  override fun bindViewModel(viewModel: ServiceAvailabilityInfoViewModel) {
    viewState.setText(viewModel.text)
  }

}

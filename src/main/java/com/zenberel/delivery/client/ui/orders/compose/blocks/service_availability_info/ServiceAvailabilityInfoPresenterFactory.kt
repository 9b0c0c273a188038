/*
 * Builds the service-availability presenter from the given form and the block the fragment holds.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ServiceAvailabilityInfoPresenterFactory : ComposeOrderFormLocator() {
  fun createPresenter(
    fragment: ServiceAvailabilityInfoFragment,
    form: ComposeOrderForm
  ): ServiceAvailabilityInfoPresenter {
    // The block is taken from the fragment, not from the form.
    return ServiceAvailabilityInfoPresenter(form, fragment.block)
  }
}

/*
 * Builds the flow presenter, which navigates with the router taken from the fragment's component.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import di.BaseFactory

class PaymentMethodsProfileFlowPresenterFactory : BaseFactory() {

  fun createPresenter(
    fragment: PaymentMethodsProfileFlowFragment,
    screenFactoryContract: PaymentMethodsProfileFlowDependencies
  ): PaymentMethodsProfileFlowPresenter {
    return PaymentMethodsProfileFlowPresenter(fragment.component.router, screenFactoryContract)
  }
}

/*
 * Drives the payment-methods flow. It opens the first screen from the dependencies. Child screens
 * call it as their navigator, and it forwards errors, progress captions, success messages and
 * progress dismissal to the view.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileNavigator
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class PaymentMethodsProfileFlowPresenter(innerRouter: Router, private val screenFactoryContract: PaymentMethodsProfileFlowDependencies) :
  BaseMoxyFlowPresenter<PaymentMethodsProfileFlowView>(innerRouter),
  PaymentMethodsProfileNavigator {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // Runs once per presenter, so the root screen is not re-created when the view reattaches.
    innerRouter.newRootScreen(screenFactoryContract.router)
  }

  override fun navigateBack() {
    innerRouter.exit()
  }

  override fun onError(text: String) {
    viewState.showErrorSnackBar(text)
  }

  /**
   * The progress stays on screen until onClose calls hideProgress.
   */
  override fun onInfo(loadingText: String) {
    viewState.showProgressWithCaption(loadingText)
  }

  override fun onSuccess(text: String) {
    viewState.showSuccessSnackBar(text)
  }

  override fun onClose() {
    viewState.hideProgress()
  }

}

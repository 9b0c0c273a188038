/*
 * Hosts the payment-methods profile flow: the presenter's inner router swaps nested screens into
 * flow_container, and this fragment turns presenter callbacks into snackbars and a blocking
 * progress state. Showing progress reveals the spinner and makes the content invisible;
 * hideProgress reverses both.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ViewIds
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodFlowBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.makeInvisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class PaymentMethodsProfileFlowFragment :
  BaseMoxyFlowFragment<PaymentMethodsProfileFlowPresenter>(),
  PaymentMethodsProfileFlowView {

  companion object {
    fun newInstance(): PaymentMethodsProfileFlowFragment {
      val fragment = PaymentMethodsProfileFlowFragment()

      return fragment
    }
  }

  override val presenter: PaymentMethodsProfileFlowPresenter by moxyPresenter { presenterProvider.get() }

  /**
   * Nested flow screens are placed into this view id from the flow layout.
   */
  override val containerId: Int get() = ViewIds.flow_container

  override fun showErrorSnackBar(text: String) {
    SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
  }

  override fun showSuccessSnackBar(text: String) {
    SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
  }

  override fun showProgressWithCaption(caption: String) {
    binding.progressBar.show()
    binding.rootView.makeInvisible()
    // The caption is only shown when there is something to say
    if (caption.isNotEmpty()) {
      binding.progressViewCaption.text = caption
      binding.progressViewCaption.show()
    }
  }

  override fun hideProgress() {
    binding.progressBar.hide()
    // The caption is hidden unconditionally, so a caption from an earlier call never outlives the
    // progress state.
    binding.progressViewCaption.hide()
    binding.rootView.show()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The viewBinding delegate declared below inflates the layout, so the inflater and container
    // arguments go unused.
    return binding.root
  }

  private val binding by viewBinding(FragmentPaymentMethodFlowBinding::inflate)

}

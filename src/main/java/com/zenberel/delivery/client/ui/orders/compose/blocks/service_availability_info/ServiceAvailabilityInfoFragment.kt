/*
 * Shows a compose-order block's info text, which may carry HTML markup, in the root view of its
 * inflated layout, and hides that view when the text is empty. The presenter comes from the
 * injected provider through moxyPresenter and calls setText through its view state. newInstance
 * stores the block in the fragment's arguments with createArguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.service_availability_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.zenberel.delivery.client.databinding.ComposeOrderServiceAvailabilityFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ServiceAvailabilityInfoFragment : ComposeOrderBlockFragment<ComposeOrderBlock.ServiceAvailabilityInfo>(), ServiceAvailabilityInfoView {
  companion object {
    fun newInstance(block: ComposeOrderBlock.ServiceAvailabilityInfo): ServiceAvailabilityInfoFragment {
      return ServiceAvailabilityInfoFragment().apply {
        arguments = createArguments(block)
      }
    }
  }

  /**
   * Must be injected before the presenter is first requested, because the moxyPresenter lambda
   * calls get() on it.
   */
  @Inject
  lateinit var presenterProvider: Provider<ServiceAvailabilityInfoPresenter>

  private val presenter by moxyPresenter {
    presenterProvider.get()
  }

  private val binding by viewBinding(ComposeOrderServiceAvailabilityFragmentBinding::inflate)

  override fun setText(text: String) {
    binding.root.run {
      // An empty string hides the view. Any non-empty text keeps it visible, even text that is
      // only markup such as "<br>".
      isVisible = text.isNotEmpty()
      // The info text may contain HTML markup
      setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }
}

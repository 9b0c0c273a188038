/*
 * Renders a configurable spacer block: a minimum height on the root view, a divider's background
 * color, and an optional leading strip with its own width and color. The presenter comes from the
 * injected provider through moxyPresenter and drives the three setters through its view state.
 * Each setter touches a different view, so none depends on another. newInstance stores the block
 * in the fragment's arguments with createArguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ComposeOrderSpaceFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlockFragment
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.resolveColor
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class ComposeOrderSpaceFragment : ComposeOrderBlockFragment<ComposeOrderBlock.Space>(), ComposeOrderSpaceView {
  companion object {
    fun newInstance(block: ComposeOrderBlock.Space): ComposeOrderSpaceFragment {
      return ComposeOrderSpaceFragment().apply {
        arguments = createArguments(block)
      }
    }
  }

  @Inject
  lateinit var presenterProvider: Provider<ComposeOrderSpacePresenter>

  private val binding by viewBinding(ComposeOrderSpaceFragmentBinding::inflate)

  private val presenter by moxyPresenter {
    presenterProvider.get()
  }

  override fun setHeight(heightDp: Int) {
    // heightDp is converted to pixels before use. It only sets a minimum, so taller content still
    // makes the root grow.
    binding.root.minimumHeight = requireContext().dpToPx(heightDp)
  }

  override fun setColor(color: Int) {
    binding.firstDivider.setBackgroundColor(resolveColor(requireContext(), color))
  }

  override fun setMarginStart(widthDp: Int, color: Int) {
    // The strip is shown only when both width and color are non-zero. For example, width 8 with
    // color 0 hides it, and so does width 0 with any color.
    if (widthDp != 0 && color != 0) {
      binding.marginStart.show()
      if (widthDp != 0) {
        binding.marginStart.minimumWidth = requireContext().dpToPx(widthDp)
      }
      if (color != 0) {
        binding.marginStart.setBackgroundColor(resolveColor(requireContext(), color))
      }
    } else {
      binding.marginStart.hide()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }
}

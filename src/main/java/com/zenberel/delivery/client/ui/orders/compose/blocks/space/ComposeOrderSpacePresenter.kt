/*
 * Maps a spacer block's height, color, leading-strip width and strip color into a view model, then
 * pushes each value to the view. Only the block fixed at construction is read, and the form goes
 * to the base presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderSpacePresenter(
  form: ComposeOrderForm,
  private val block: ComposeOrderBlock.Space
) : MvpComposeOrderBlockPresenter<ComposeOrderSpaceView, ComposeOrderSpaceViewModel>(
  form
) {

  override fun createViewModel(
    settings: ComposeOrderSettings,
    data: ComposeOrderData,
    calculation: ComposeOrderCalculation?
  ): ComposeOrderSpaceViewModel {
    // Settings, data and calculation are unused, so the spacer looks the same in every form state.
    // The block's heightDp becomes the model's height.
    return ComposeOrderSpaceViewModel(
      height = block.heightDp,
      color = block.color,
      marginStartWidthDp = block.marginStartWidthDp,
      marginColor = block.marginColor
    )
  }

  override fun bindViewModel(viewModel: ComposeOrderSpaceViewModel) {
    viewState.setHeight(viewModel.height)
    viewState.setColor(viewModel.color)
    // Width and color are passed together because the view decides whether to show the strip from
    // both values.
    viewState.setMarginStart(viewModel.marginStartWidthDp, viewModel.marginColor)
  }

}

/*
 * Creates the spacer presenter from the given form and the block taken from the fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import ru.mibetec.model.brivavan.local.ComposeOrderForm

class ComposeOrderSpacePresenterFactory : ComposeOrderFormLocator() {
  fun createPresenter(
    fragment: ComposeOrderSpaceFragment,
    form: ComposeOrderForm
  ): ComposeOrderSpacePresenter {
    return ComposeOrderSpacePresenter(form, fragment.block)
  }
}

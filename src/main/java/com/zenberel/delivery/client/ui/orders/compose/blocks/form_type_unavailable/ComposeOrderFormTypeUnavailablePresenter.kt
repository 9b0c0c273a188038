/*
 * A presenter for the unavailable-form-type block that returns a view model holding the block's
 * title, subtitle and badge. The base presenter calls createViewModel, then bindViewModel pushes
 * the three texts to the view state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings

class ComposeOrderFormTypeUnavailablePresenter(
    form: ComposeOrderForm,
    private val block: ComposeOrderBlock.FormTypeUnavailable,
    private val strings: StringProvider,
) : MvpComposeOrderBlockPresenter<ComposeOrderFormTypeUnavailableView, FormTypeUnavailableViewModel>(form) {

    /**
     * Ignores settings, data and calculation. The result depends only on the block, so it stays
     * the same however the form changes.
     */
    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?,
    ): FormTypeUnavailableViewModel {
        return FormTypeUnavailableViewModel(
            title = block.title,
            subtitle = block.subtitle,
            badge = block.badge,
        )
    }

    /**
     * Sets the title, then the subtitle, then the badge. Each call replaces that view's text.
     */
    override fun bindViewModel(viewModel: FormTypeUnavailableViewModel) {
        viewState.setTitle(viewModel.title)
        viewState.setSubtitle(viewModel.subtitle)
        viewState.setBadge(viewModel.badge)
    }
}

/*
 * Connects the matter block view to the shared ComposeOrderForm. Each form snapshot becomes a
 * ComposeOrderMatterViewModel, which bindViewModel pushes to the view as hint, text and error.
 * Typed text and picked suggestions are written back with setComment. Suggestions are loaded only
 * once, on the first view attach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpComposeOrderBlockPresenter
import strings.StringProvider
import ru.mibetec.model.brivavan.local.ComposeOrderCalculation
import ru.mibetec.model.brivavan.local.ComposeOrderData
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderSettings
import suggestion.MatterSuggestionRepository

class ComposeOrderMatterPresenter(
    form: ComposeOrderForm,
    private val matterSuggestionRepository: MatterSuggestionRepository,
    private val strings: StringProvider
) : MvpComposeOrderBlockPresenter<ComposeOrderMatterView, ComposeOrderMatterViewModel>(form) {

    override fun createViewModel(
        settings: ComposeOrderSettings,
        data: ComposeOrderData,
        calculation: ComposeOrderCalculation?
    ): ComposeOrderMatterViewModel {
        return ComposeOrderMatterViewModel(data, calculation, strings)
    }

    override fun bindViewModel(viewModel: ComposeOrderMatterViewModel) {
        viewState.setMatterHint(viewModel.matterHint)
        viewState.displayMatter(viewModel.matter)
        viewState.showMatterError(viewModel.matterError)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.displaySuggestions(matterSuggestionRepository.getSuggestions())
    }

    fun onErrorLinkClick(url: String) {
        viewState.openExternalUrl(url)
    }

    fun onMatterChanged(matter: String) {
        form.setComment(matter)
    }

    fun onMatterInputComplete() {
        // Close is tracked only when the form's current matter has non-whitespace text; a blank
        // field leaves analytics untouched.
        if (!form.currentState.matter.isNullOrBlank()) {
            form.analytics.trackClose()
        }
    }

    fun onSuggestionSelected(position: Int, matter: String) {
        form.setComment(matter)
        // The text is stored the same way as typed text, then the chip's zero-based position is
        // reported.
        form.analytics.trackWarning(position)
    }
}

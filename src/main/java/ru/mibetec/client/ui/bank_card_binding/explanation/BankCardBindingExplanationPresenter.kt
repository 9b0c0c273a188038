/*
 * Drives the explanation screen from a binding coordinator. On first attach it sets the title and
 * button text from string resources and subscribes to coordinator events. Proceed and close clicks
 * map to the coordinator's onShow and onHide.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import app.logging.logError
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingApi.BankCardBindingCoordinator
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStrings
import rx.Schedulers

class BankCardBindingExplanationPresenter(
    private val coordinator: BankCardBindingCoordinator,
    private val strings: StringProvider
) :
    BaseMoxyPresenter<BankCardBindingExplanationView>() {

    override fun attachView(view: BankCardBindingExplanationView) {
        super.attachView(view)
        // This runs on every attach, not only the first, so the keyboard is hidden again each time
        // a view is re-attached.
        view.hideKeyboard()
    }

    fun onProceedClicked() {
        coordinator.onShow()
    }

    fun onCloseClicked() {
        coordinator.onHide()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setText(strings.getString(BankCardBindingStrings.bindingTitleString))
        viewState.setButtonText(strings.getString(BankCardBindingStrings.bindingSubtitleString))
        // Events are moved to the main thread because the view commands touch UI. Any event,
        // whatever its content, reveals the button. Errors are only logged, so the progress bar
        // then stays visible.
        coordinator.events
            .observeOn(Schedulers.mainThread())
            .subscribe(
                { event ->
                    viewState.showButton()
                },
                { error ->
                    logError(error) {
                        "Failed to await binding config"
                    }
                }
            )
    }
}

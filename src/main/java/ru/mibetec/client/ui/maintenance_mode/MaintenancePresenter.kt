/*
 * Fills the maintenance view once, when it first attaches, from localized strings and the client
 * config image URL, then records that the screen was shown for the current use case. Its only
 * action, close, hands control to the coordinator's onRetry.
 */
package ru.mibetec.client.ui.maintenance_mode

import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.maintenance_mode.UseCase
import maintenance.MaintenanceInteractor
import strings.StringProvider

class MaintenancePresenter(
        private val coordinator: MaintenanceListener,
        private val useCase: UseCase,
        private val strings: StringProvider,
        private val maintenanceProvider: MaintenanceInteractor,
        private val appConfigProvider: AppConfigRepository,
) : BaseMoxyPresenter<MaintenanceView>() {

    fun close() {
        coordinator.onRetry()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(MaintenanceStrings.titleText))
        viewState.setText(strings.getString(MaintenanceStrings.messageText))
        // A blank or empty string becomes null, which hides the optional text view instead of
        // showing it empty.
        val text = strings.getString(MaintenanceStrings.actionText).takeIf(String::isNotBlank)

        if (text != null) {
            viewState.showOptionalText()
            viewState.setOptionalText(text)
        } else {
            viewState.hideOptionalText()
        }

        // Any other use case leaves the button text as it is in the layout.
        when (useCase) {
            UseCase.ON_CREATE_ORDER -> viewState.setActionButtonText(strings.getString(MaintenanceStrings.titleText))
            UseCase.ON_START -> viewState.setActionButtonText(strings.getString(MaintenanceStrings.retryText))
            else -> {}
        }

        viewState.loadImage(appConfigProvider.clientConfigDao.orderCreationDisabledPopupImageUrl)

        maintenanceProvider.trackShown(useCase)
    }
}

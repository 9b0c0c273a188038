/*
 * Drives the notification settings screen: it shows the sender name signature and turns it on or
 * off. The sender name comes from the white-label config stream and is kept in senderName.
 * updateSignatureState turns it into the switch position and description text, and every path that
 * may have changed things calls it again. A toggle either clears the signature on the server or
 * opens the signature editor, with progress shown while the request runs.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import app.res.StringIds
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureResult
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.appconfig.AppConfigRepository
import rx.Schedulers

class ClientNotificationSettingsPresenter(
    private val whitelabelProvider: WhiteLabelConfig,
    private val appConfigProvider: AppConfigRepository,
    private val resourcesWrapper: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider
) : BaseMvpPresenter<ClientNotificationSettingsView>() {

    /**
     * Null or blank means no signature is set.
     */
    private var senderName: String? = null

    /**
     * A blank name sets the switch off and shows the fee text, using the current tariff's fee
     * formatted as currency. Otherwise the switch is on and the name text is shown, followed by
     * the edit link, which the view appends to that text.
     */
    private fun updateSignatureState() {
        if (senderName.isNullOrBlank()) {
            viewState.setWhitelabelSwitchEnabled(false)
            viewState.displayWhitelabelDescription(
                resourcesWrapper.getFormattedNamed(
                    StringIds.whitelabelSmsFeeDescription,
                    mapOf("sms_fee" to currencyFormatProvider.formatter.format(appConfigProvider.serverConfigDao.currentTariff.namedRecipientSmsNotificationFee))
                )
            )
        } else {
            viewState.setWhitelabelSwitchEnabled(true)
            viewState.displayWhitelabelDescription(
                resourcesWrapper.getFormattedNamed(
                    StringIds.whitelabelSenderNameDescription,
                    mapOf("sender_name_for_recipients" to senderName!!)
                )
            )

            viewState.displayEditWhitelabel(resourcesWrapper.getString(StringIds.whitelabelEdit))
        }
    }

    override fun onFirstViewAttach() {
        viewState.displayTitle(resourcesWrapper.getString(StringIds.notificationSettingsTitle))
        viewState.displaySwitcherDescription(resourcesWrapper.getString(StringIds.whitelabelSwitchDescription))
        // Each emission, received on the UI scheduler, replaces senderName and renders again. The
        // subscription is tied to the presenter's lifetime.
        whitelabelProvider.whitelabelObservable
            .observeOn(Schedulers.ui())
            .subscribe {
                senderName = it.value
                updateSignatureState()
            }
            .addDisposable()
    }

    fun onCloseClicked() {
        viewState.backPress()
    }

    fun onSignatureClicked() {
        viewState.openWhitelabelDialog(senderName)
    }

    /**
     * The result is not read. The screen is rendered from the current senderName and the panel
     * collapses.
     */
    fun onSignatureChosen(result: WhiteLabelSignatureResult) {
        updateSignatureState()
        viewState.closeWhiteLabelDialog()
    }

    fun onSwitchChanged(checked: Boolean) {
        // Cases: with a name set, either switch state clears the signature by sending an empty
        // string. With no name, unchecking also clears it, and checking opens the editor instead.
        if (!senderName.isNullOrBlank() || !checked) {
            whitelabelProvider.changeWhitelabel("")
                .observeOn(Schedulers.ui())
                .doOnSubscribe { viewState.displayWhitelabelLoadingProgress() }
                .doFinally { viewState.hideWhitelabelLoadingProgress() }
                .subscribe({
                    if (it.hasMeaningfulData()) {
                        // A response with meaningful data counts as success and marks the
                        // white-label user property false.
                        Analytics.setUserProperty(UserProperties.WhiteLabelProperty(false))
                    } else {
                        // Joins parameter messages with messages for the other error codes,
                        // leaving out INVALID_PARAMETERS, separated by commas.
                        // updateSignatureState then sets the switch back to match senderName.
                        viewState.displayError(
                            (it.meaningfulMessages.map { errorCode -> resourcesWrapper.getParameterErrorMessage(errorCode) }
                                    + it.errorCodes.filter { errorType -> errorType != ApiErrorType.INVALID_PARAMETERS }
                                    .map { errorType -> resourcesWrapper.getErrorMessage(errorType.raw()) }).joinToString()
                        )
                        updateSignatureState()
                    }
                }, {
                    // A non-API exception, or more or fewer than one API error, is reported as
                    // UNEXPECTED_ERROR.
                    val errorType = (it as? ApiException)?.apiErrors?.singleOrNull()?.errorType ?: ApiErrorType.UNEXPECTED_ERROR
                    viewState.displayError(resourcesWrapper.getErrorMessage(errorType.raw()))
                    updateSignatureState()
                })
                .addDisposable()
        } else {
            // The switch stays on while the editor is open, and the dismiss callback resets it if
            // no name was saved.
            viewState.openWhitelabelDialog(senderName)
        }
    }

    fun refreshSignatureState() {
        updateSignatureState()
    }

}

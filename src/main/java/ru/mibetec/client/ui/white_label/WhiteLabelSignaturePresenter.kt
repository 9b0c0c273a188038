/*
 * Runs a screen where the user edits a white label text and saves it through WhiteLabelConfig,
 * keeping the latest accepted input in currentWhiteLabel. onFirstViewAttach fills the view's texts
 * and sets the initial save button state. onUserInputChanged cuts off input that is too long, or
 * accepts it and updates the helper text and save button. onSaveClicked sends currentWhiteLabel
 * and may enable SMS for an order. It then reports Saved to the listener or shows errors, and its
 * subscription is disposed when the presenter is destroyed.
 */
package ru.mibetec.client.ui.white_label

import rx.Schedulers
import currency.input.CurrencyFormatProvider
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiErrorCode
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.white_label.SmsNotificationManager
import ru.mibetec.client.model.white_label.WhiteLabelConfig
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureView.ShowContext
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.WhiteLabelEnabled
import ru.mibetec.model.analytics.events.WhiteLabelSuggestionPopupShown
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

/**
 * Controls user interaction with the white label signature screen.
 */
class WhiteLabelSignaturePresenter(
    private val whitelabelProvider: WhiteLabelConfig,
    private val listener: (WhiteLabelSignatureResult) -> Unit,
    private val strings: StringProvider,
    private val whiteLabel: String?,
    private val whiteLabelMaxLength: Int?,
    private val showContext: ShowContext,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val appConfigProvider: AppConfigRepository,
    private val orderSmsNotificationManager: SmsNotificationManager
) : BaseMoxyPresenter<WhiteLabelSignatureView>() {

    /**
     * Starts from the passed value, or empty when it is null. Only the accepting branch of
     * onUserInputChanged replaces it, so input over the limit is never sent on save.
     */
    private var currentWhiteLabel = whiteLabel.orEmpty()

    fun onBackClicked() {
        listener(WhiteLabelSignatureResult.BackClicked())
    }

    fun onSaveClicked() {
        val disposable = whitelabelProvider.changeWhitelabel(currentWhiteLabel)
            .flatMap { response ->
                (if (showContext is ShowContext.Order && response.hasMeaningfulData() && whiteLabel == null) {
                    orderSmsNotificationManager.enableSmsForOrder(showContext.orderId)
                } else {
                    Completable.complete()
                }).andThen(Single.just(response))
            }
            .observeOn(Schedulers.main())
            .doOnSubscribe {
                viewState.setSaveEnabled(false)
                viewState.setProgressVisible(true)
            }
            .doFinally {
                viewState.setSaveEnabled(true)
                viewState.setProgressVisible(false)
            }
            .subscribe(
                { response ->
                    if (response.hasMeaningfulData()) {
                        if (whiteLabel == null) {
                            // Tracked only on first-time enabling, while the user property is set
                            // on every successful save.
                            Analytics.trackEvent(WhiteLabelEnabled(showContext.analyticsLabel))
                        }
                        Analytics.setUserProperty(UserProperties.WhiteLabelProperty(true))
                        listener(WhiteLabelSignatureResult.Saved())
                    } else if (response.meaningfulMessages.isNotEmpty()) {
                        viewState.setErrorText(response.meaningfulMessages.joinToString(", ") { strings.getParameterErrorMessage(it) })
                    } else {
                        viewState.showSnackBarError(response.errorCodes.map { ApiErrorCode(it.raw()) }.joinToString(", ") { strings.getErrorMessage(it.rawCode) })
                    }
                },
                {
                    // Every error from the chain, including a failed SMS enable, shows the same
                    // no-internet message.
                    viewState.showSnackBarError(strings.getString(R.string.client_general_noInternet))
                }
            )
        // A request still pending when the presenter is destroyed is disposed, so callbacks never
        // reach a dead view.
        addDestroyDisposable(disposable)
    }

    fun onUserInputChanged(userInput: String) {
        // With a limit of 20 and 21 typed characters, the view text is reset to the first 20 and
        // the snackbar closes the keyboard. currentWhiteLabel keeps its previous value in this
        // branch.
        if (whiteLabelMaxLength != null && userInput.length > whiteLabelMaxLength) {
            val text = userInput.substring(0, whiteLabelMaxLength)
            viewState.setText(text)
            viewState.showSnackBarError(strings.getString(R.string.white_label_tooLong_text), true)
        } else {
            currentWhiteLabel = userInput
            when {
                userInput.isNotEmpty() -> {
                    viewState.setHelperText(strings.getFormattedNamed(
                        R.string.white_label_receivedBy_text,
                        mapOf("sender_name_for_recipients" to userInput)
                    ))
                    viewState.setSaveEnabled(true)
                }
                else -> {
                    viewState.setHelperText(null)
                    viewState.setSaveEnabled(false)
                }
            }
            // Any inline error left from a previous save is cleared whenever accepted input
            // changes.
            viewState.setErrorText("")
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null limit from server config means no length limit is applied anywhere.
        if (whiteLabelMaxLength != null) {
            viewState.setMaxLength(whiteLabelMaxLength + 1) // One extra symbol is allowed so that exceeding the limit can be detected and reported.
        }
        viewState.setText(currentWhiteLabel)
        // Same rule as in onUserInputChanged: save is possible only with non-empty text.
        if (currentWhiteLabel.isNotEmpty()) {
            viewState.setSaveEnabled(true)
        } else {
            viewState.setSaveEnabled(false)
        }
        // The fee comes from the current tariff in server config and is formatted with the
        // currency formatter.
        viewState.setSmsFeeText(strings.getFormattedNamed(R.string.white_label_smsFee_text,
            mapOf("sms_fee" to currencyFormatProvider.formatter.format(
                appConfigProvider.serverConfigDao.currentTariff.namedRecipientSmsNotificationFee
            ))))
        viewState.setHintText(strings.getString(R.string.white_label_enterDeliveryCompanyName_text))
        viewState.setDescriptionText(strings.getString(R.string.white_label_fewWords_text))
        viewState.setSubtitle(strings.getString(R.string.white_label_description2_text))
        viewState.setFooterText(strings.getString(R.string.white_label_bottomText_text))
        viewState.showKeyboard()
        Analytics.trackEvent(WhiteLabelSuggestionPopupShown(showContext.analyticsLabel))
    }
}

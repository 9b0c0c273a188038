/*
 * Holds the latest phone entry and, on submit, asks the auth provider for a password-recovery SMS
 * code, then hands the number to the router. The fragment feeds it text changes and clicks, and it
 * answers through viewState and PhonePromptRouter.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import app.logging.logError
import phone.PhoneFormatUtils
import app.res.StringIds
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import rx.Schedulers

class PhonePromptPresenter(
    val strings: StringProvider,
    private val coordinator: PhonePromptRouter,
    private val authProvider: AuthProviderContract,
    private val phoneFormatUtils: PhoneFormatUtils
) : BaseMoxyPresenter<PhonePromptView>() {
    /**
     * Both fields mirror the last onPhoneChanged call, and phone holds the formatted text, not the
     * normalized one.
     */
    private var isPhoneComplete = false
    private var phone = ""
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs once per presenter rather than on each view attach.
        viewState.setTitle(strings.getString(StringIds.phone_prompt_title))
        viewState.setSubtitle(strings.getString(StringIds.phone_prompt_subtitle))
    }

    fun onPhoneChanged(text: String, isCompletePhone: Boolean) {
        this.phone = text
        this.isPhoneComplete = isCompletePhone
        if (isCompletePhone) {
            viewState.enableSubmit()
        } else {
            viewState.disableSubmit()
        }
    }
  fun onSubmitClick() {
        if (isPhoneComplete) {
            // The number is normalized only here, and if normalize returns null the request is
            // sent with an empty string. The progress transformer shows the loader and disables
            // submit, then restores both. On success the router gets the formatted phone. On
            // failure the error is logged and a snackbar is shown.
            val subscription =
                authProvider.requestSmsCode(
                    phoneFormatUtils.normalize(phone) ?: "",
                    AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD
                )
                    .subscribeOn(Schedulers.io())
                    .compose(DelayedProgressCompletableTransformer({
                        viewState.showLoading()
                        viewState.disableSubmit()
                    }, {
                        viewState.hideLoading()
                        viewState.enableSubmit()
                    }))
                    .subscribe(
                        { coordinator.onPhoneConfirmed(phone) },
                        { error ->
                            logError(error) { "Failed to request code" }
                            viewState.showErrorMessage(strings.getString(StringIds.phone_prompt_request_code_error))
                        }
                    )
            // The subscription is added to the presenter's destroy disposables, so the request is
            // disposed when the presenter is destroyed.
            addDestroyDisposable(subscription)
        }
    }

    fun onBackClick() {
        coordinator.navigateBack()
    }
}

/*
 * Drives the GSTIN entry screen. The initial state fills every label from string resources, and
 * the two update methods copy typed text into state. saveGstDetails validates that text and sends
 * it through the auth provider. Results come back as published state changes and one-off snackbar
 * effects. On success, the optional callback runs and the router leaves the screen.
 */
package com.zenberel.delivery.client.ui.orders.gst

import app.res.StringIds
import io.reactivex.android.schedulers.AndroidSchedulers
import com.talledor.base.mvvm.ViewModel
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.ProfileEditParams
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class SelfAddGstinViewModel(
    private val router: Router,
    private val strings: StringProvider,
    private val onSuccess: (() -> Unit)?,
    private val authProvider: AuthProviderContract
) :
    ViewModel<SelfAddGstinViewState, SelfAddGstinViewModel.ViewAction>() {

    override fun createInitialState() =
        SelfAddGstinViewState(
            title = strings.getString(StringIds.gstin_title),
            info = strings.getString(StringIds.gstin_info),
            gstNumberHint = strings.getString(StringIds.gstin_number_hint),
            invoiceEmailHint = strings.getString(StringIds.invoice_email_hint),
            invoiceEmailCaption = strings.getString(StringIds.invoice_email_caption),
            saveButtonText = strings.getString(StringIds.save)
        )

    fun goBack() {
        router.exit()
    }

    fun updateGstin(gstin: String) {
        // Stores the raw, untrimmed text, so a 15-character number followed by a space has length
        // 16 and fails the save check.
        publishState(state.copy(gstNumber = gstin))
    }

    fun updateInvoiceEmail(invoiceEmail: String) {
        publishState(state.copy(invoiceEmail = invoiceEmail))
    }

    /**
     * The checks run in order and stop at the first failure, so each attempt shows at most one
     * error snackbar and nothing is sent unless both checks pass.
     */
    fun saveGstDetails() {
        // Do some validations
        when {
            // Only the length is checked: 14 or 16 characters are rejected, while any 15
            // characters go through.
            state.gstNumber.length != 15 -> {
                publishEffect(
                    ViewAction.ShowSnackbar(
                        strings.getString(StringIds.gstin_invalid_length),
                        SnackbarPlus.Style.ERROR
                    )
                )
            }

            // The invoice email is optional: an empty field skips this check, and only non-empty
            // text that fails isValidEmail is rejected.
            state.invoiceEmail.isNotEmpty() && !state.invoiceEmail.isValidEmail() -> {
                publishEffect(
                    ViewAction.ShowSnackbar(
                        strings.getString(StringIds.invoice_email_invalid),
                        SnackbarPlus.Style.ERROR
                    )
                )
            }

            else -> {
                launchOnDestroy {
                    authProvider.loginWithAccount(
                        ProfileEditParams(
                            invoiceEmail = state.invoiceEmail,
                            gstinNumber = state.gstNumber
                        )
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            // Sets the saving flag as soon as the request is subscribed, before
                            // any result arrives.
                            publishState(state.copy(isSavingData = true))
                        }
                        .subscribe({
                            // Close the screen
                            router.exit()
                            publishEffect(
                                ViewAction.ShowSnackbar(
                                    strings.getString(StringIds.gstin_saved),
                                    SnackbarPlus.Style.SUCCESS
                                )
                            )
                            onSuccess?.invoke()
                            // Go back
                            router.exit()
                        }, {
                            // Clears the saving flag so the screen leaves its saving state after a
                            // failure.
                            publishState(state.copy(isSavingData = false))
                            val errorMessage = if (it is ApiException) {
                                // Only the first API error decides which message is shown.
                                val error = it.apiErrors.first()
                                val message = if (error.errorType == ApiErrorType.INVALID_PARAMETERS) {
                                    // For invalid parameters, the message is looked up by the
                                    // first parameter code's name; it is null when there is no
                                    // code.
                                    it.getFirstParameterCode()?.name?.let { code ->
                                        strings.getParameterErrorMessage(code)
                                    }
                                } else {
                                    strings.getErrorMessage(error.rawCode)
                                }

                                // A null message from either branch falls back to the generic
                                // error text.
                                message ?: strings.getString(StringIds.error_generic)
                            } else {
                                strings.getString(StringIds.error_generic) // General error for any other exceptions
                            }
                            publishEffect(
                                ViewAction.ShowSnackbar(
                                    message = errorMessage,
                                    style = SnackbarPlus.Style.ERROR
                                )
                            )
                        })
                }
            }
        }
    }

    sealed interface ViewAction {
        /**
         * Sent as a one-off effect rather than kept in state, carrying the text and whether it is
         * styled as an error or a success.
         */
        data class ShowSnackbar(val message: String, val style: SnackbarPlus.Style) : ViewAction
    }
}

/*
 * Backs a profile editing screen: it seeds editable name, contact, invoice-email and GSTIN fields
 * from the current user and keeps them in mutable properties mirrored into a ProfileEditViewState.
 * One-off Effects are sent for navigation and messages. Each on...Changed handler updates both the
 * property and its field state, and submitClick validates the email before sending all properties
 * to authProvider.loginWithAccount. changePasswordClick and deleteAccountClick request an SMS code
 * for the current phone, and every network action shows progress with withLoadingState, restores
 * the toolbar with withIdleState once the result arrives, then emits an error or success effect.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import app.res.StringIds
import com.talledor.base.coroutines.deferSafe
import com.talledor.base.coroutines.withDelayedProgressAsync
import com.talledor.base.mvvm.ViewModel
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthProviderContract.SmsRequestSource
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

/**
 * Construction requires a signed-in user: the initializers call getCurrentUser()!!, which throws
 * NullPointerException when there is none.
 */
class ProfileEditViewModel(
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
) : ViewModel<ProfileEditViewState, ProfileEditViewModel.Effect>() {

    /**
     * One-off events are sent with publishEffect rather than held in the state;
     * NavigateRestorePassword carries the phone the SMS code was requested for.
     */
    sealed interface Effect {
        object NavigateBack : Effect
        object AccountDeleted : Effect
        data class NavigateRestorePassword(val phone: String) : Effect
        data class ShowErrorMessage(val text: String) : Effect
        data class ShowSuccessMessage(val text: String) : Effect
    }

    /**
     * Set only after submit validation passes and cleared when the save result arrives; while
     * true, field edits and further submits are ignored, so the values read into ProfileEditParams
     * stay as shown.
     */
    var isSubmitting = false

    /**
     * Each property is read once at construction from the current user, with null becoming an
     * empty string, and is later changed only by its on...Changed handler; these are the values
     * sent on submit.
     */
    var firstName = authProvider.getCurrentUser()!!.name ?: ""
        private set
    var lastName = authProvider.getCurrentUser()!!.surname ?: ""
        private set
    var phone = authProvider.getCurrentUser()!!.phone ?: ""
        private set
    var email = authProvider.getCurrentUser()!!.email ?: ""
        private set
    var middleName = authProvider.getCurrentUser()!!.middlename ?: ""
        private set
    /**
     * companyName starts from invoiceEmail and backs invoiceEmailFieldState, and taxNumber starts
     * from gstinNumber and backs gstinFieldState.
     */
    var companyName = authProvider.getCurrentUser()?.invoiceEmail ?: ""
        private set
    var taxNumber = authProvider.getCurrentUser()?.gstinNumber ?: ""
        private set

    /**
     * Built once from the seeded properties and client config; middle name visibility, GSTIN
     * enablement and change-password visibility (only for a user with a password) are fixed here
     * and not recomputed later.
     */
    private val viewState =
        ProfileEditViewState(
            toolbarState = ProfileEditViewState.ToolbarState(
                screenTitle = strings.getString(StringIds.profileEditTitle),
                saveButtonText = strings.getString(StringIds.profileEditSave),
                isSaveButtonVisible = true,
                isProgressbarVisible = false,
            ),
            firstnameFieldState = ProfileEditViewState.FirstNameFieldState(
                text = firstName,
                hint = strings.getString(StringIds.firstNameTitle)
            ),
            middleNameFieldState = ProfileEditViewState.MiddleNameFieldState(
                isVisible = appConfigProvider.clientConfigDao.isMiddleNameEnabledInProfileEdit,
                text = middleName,
                hint = strings.getString(StringIds.middleNameTitle)
            ),
            lastNameFieldState = ProfileEditViewState.LastNameFieldState(
                text = lastName,
                hint = strings.getString(StringIds.lastNameTitle)
            ),
            phoneFieldState = ProfileEditViewState.PhoneFieldState(
                text = phone,
                hint = strings.getString(StringIds.phoneTitle)
            ),
            emailFieldState = ProfileEditViewState.EmailFieldState(
                text = email,
                hint = strings.getString(StringIds.emailTitle)
            ),
            invoiceEmailFieldState = ProfileEditViewState.EmailFieldState(
                    text = companyName,
                    hint = strings.getString(StringIds.invoiceEmailTitle)
            ),
            gstinFieldState = ProfileEditViewState.GstinFieldState(
                text = taxNumber,
                hint = strings.getString(StringIds.gstinTitle)
            ),
            changePasswordButtonState = ProfileEditViewState.ChangePasswordButtonState(
                isVisible = authProvider.getCurrentUser()!!.hasPassword,
                text = strings.getString(StringIds.changePasswordTitle),
            ),
            deleteAccountButtonText = strings.getString(StringIds.deleteAccountText),
            isGstinEnabled = appConfigProvider.clientConfigDao.isGstinEnabled
        )

    /**
     * Returns the prebuilt state, so the screen opens with the user as of construction.
     */
    override fun createInitialState() = viewState

    fun changePasswordClick() {
        launchOnDestroy {
            // The SMS request uses the current phone property, which may already have been edited;
            // on success the same phone is passed to NavigateRestorePassword, and any error shows
            // only the generic message.
            withDelayedProgressAsync(
                    showProgress = { publishState(state.withLoadingState()) },
                    block = {
                        val requestSmsResult =
                            authProvider.requestSmsCode(
                                phone = phone,
                                requestSource = SmsRequestSource.RECOVER_PASSWORD,
                            ).deferSafe(this).await()

                        publishState(state.withIdleState())

                        if (requestSmsResult.error != null) publishEffect(
                            ProfileEditViewModel.Effect.ShowErrorMessage(
                                strings.getString(StringIds.genericErrorMessage)
                            )
                        )
                        else publishEffect(ProfileEditViewModel.Effect.NavigateRestorePassword(phone))
                    })
        }
    }

    fun deleteAccountClick() {
        launchOnDestroy {
            // An SMS code is requested with ACCOUNT_DELETE as the source; a result without error
            // emits AccountDeleted, and an error emits the generic message.
            withDelayedProgressAsync(
                    showProgress = { publishState(state.withLoadingState()) },
                    block = {
                        val completableResult =
                            authProvider.requestSmsCode(phone, SmsRequestSource.ACCOUNT_DELETE).deferSafe(this).await()
                        publishState(state.withIdleState())
                        if (completableResult.error != null) publishEffect(ProfileEditViewModel.Effect.ShowErrorMessage(strings.getString(
                                StringIds.genericErrorMessage)
                        ))
                        else publishEffect(ProfileEditViewModel.Effect.AccountDeleted)
                    })
        }
    }

    /**
     * Editing clears any validation error set by submitClick, so the message disappears as soon as
     * the user types.
     */
    fun onEmailChanged(text: String) {
        if (isSubmitting) return
        email = text
        publishState(
            state.copy(
                emailFieldState = state.emailFieldState.copy(
                    text = text,
                    error = null,
                )
            )
        )
    }

    /**
     * The name and phone handlers have no error to clear; they only copy the text into the
     * property and its field state.
     */
    fun onFirstNameChanged(text: String) {
        if (isSubmitting) return
        firstName = text
        publishState(
            state.copy(
                firstnameFieldState = state.firstnameFieldState.copy(
                    text = text,
                )
            )
        )
    }

    /**
     * The field state is nullable here, so when gstinFieldState is null it stays null and only
     * taxNumber changes.
     */
    fun onTaxNumberChanged(text: String) {
        if (isSubmitting) return
        taxNumber = text
        publishState(
            state.copy(
                gstinFieldState = state.gstinFieldState?.copy(
                    text = text,
                    error = null,
                )
            )
        )
    }

    /**
     * As with GSTIN, a null invoiceEmailFieldState stays null and only companyName is updated.
     */
    fun onCompanyNameChanged(text: String) {
        if (isSubmitting) return
        companyName = text
        publishState(
            state.copy(
                invoiceEmailFieldState = state.invoiceEmailFieldState?.copy(
                        text = text,
                        error = null,
                )
            )
        )
    }

    fun onLastNameChanged(text: String) {
        if (isSubmitting) return
        lastName = text
        publishState(
            state.copy(
                lastNameFieldState = state.lastNameFieldState.copy(
                    text = text,
                )
            )
        )
    }

    fun onMiddleNameChanged(text: String) {
        if (isSubmitting) return
        middleName = text
        publishState(
            state.copy(
                middleNameFieldState = state.middleNameFieldState.copy(
                    text = text
                )
            )
        )
    }

    fun onPhoneChanged(text: String) {
        if (isSubmitting) return
        phone = text
        publishState(
            state.copy(
                phoneFieldState = state.phoneFieldState.copy(
                    text = text
                )
            )
        )
    }

    fun submitClick() {
        if (isSubmitting) return
        // Worked cases: a user with a password and email "" gets invalidEmailError and nothing is
        // sent; a user without a password and email "" or "   " passes, since an empty or blank
        // email is neither required nor validated.
        when {
            // Users with a password must keep an email; a non-blank email must be valid
            (authProvider.getCurrentUser()!!.hasPassword && email.isEmpty()) || (email.isNotBlank() && !email.isValidEmail()) -> {
                // The error is only written into the email field state; no effect is emitted and
                // isSubmitting stays false, so the user can correct the email and resubmit.
                val text = strings.getString(StringIds.invalidEmailError)
                publishState(
                    state.copy(
                        emailFieldState = state.emailFieldState.copy(error = text)
                    )
                )
                return
            }
            else -> isSubmitting = true
        }
        // The toolbar returns to idle and isSubmitting is cleared before the result is examined,
        // so edits are re-enabled whether saving succeeded or failed.
        launchOnDestroy {
            withDelayedProgressAsync(
                showProgress = { publishState(state.withLoadingState()) },
                block = {
                    val loginWithAccountResult =
                        authProvider.loginWithAccount(
                            ProfileEditParams(
                                firstName,
                                lastName,
                                middleName,
                                phone,
                                email,
                                companyName,
                                taxNumber
                            )
                        )
                            .deferSafe(this).await()

                    publishState(state.withIdleState())

                    isSubmitting = false

                    val error = loginWithAccountResult.error
                    val errorText = when {
                        // For an ApiException the first entry of apiErrors decides the text:
                        // INVALID_PARAMETERS and INVALID_GSTIN_NUMBER are looked up by the name of
                        // the first parameter code, and other types by rawCode. Any other
                        // exception type falls back to the generic message.
                        error != null -> {
                            (if (error is ApiException) {
                                // first() needs at least one entry and throws
                                // NoSuchElementException on an empty list; likewise
                                // getFirstParameterCode()!! below requires a parameter code for
                                // the two parameter error types.
                                val apiError = error.apiErrors.first()
                                when (apiError.errorType) {
                                    ApiErrorType.INVALID_PARAMETERS, ApiErrorType.INVALID_GSTIN_NUMBER -> strings.getParameterErrorMessage(
                                        error.getFirstParameterCode()!!.name
                                    )

                                    else -> strings.getErrorMessage(apiError.rawCode)
                                }
                            } else null)
                                ?: strings.getString(StringIds.genericErrorMessage)
                        }
                        else -> null
                    }
                    if (errorText != null) publishEffect(ProfileEditViewModel.Effect.ShowErrorMessage(errorText))
                    else publishEffect(Effect.ShowSuccessMessage(strings.getString(StringIds.profileSavedMessage)))
                }
            )
        }
    }

    /**
     * The two toolbar states are mutually exclusive: idle shows the save button and hides the
     * progress bar, and loading does the reverse. The toolbar is copied from the view model's
     * current state rather than the receiver; every caller passes state, so both match.
     */
    fun ProfileEditViewState.withIdleState() = copy(
        toolbarState = state.toolbarState.copy(
            isSaveButtonVisible = true,
            isProgressbarVisible = false,
        )
    )

    fun ProfileEditViewState.withLoadingState() = copy(
        toolbarState = state.toolbarState.copy(
            isSaveButtonVisible = false,
            isProgressbarVisible = true,
        )
    )

    /**
     * Emits navigation at once, even during a submit, because it does not check isSubmitting.
     */
    fun onBackClick() {
        publishEffect(Effect.NavigateBack)
    }
}

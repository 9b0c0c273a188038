/*
 * Holds everything the profile edit screen renders as immutable values: toolbar, name, phone and
 * email fields, and the change-password button. Data classes give copy and equality, so a new
 * state can differ from the previous one by a single nested field.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

/**
 * Invoice email, GSTIN state and isGstinEnabled are nullable unlike the other members, so
 * isGstinEnabled has three possible values.
 */
data class ProfileEditViewState(
    val toolbarState: ToolbarState,
    val firstnameFieldState: FirstNameFieldState,
    val middleNameFieldState: MiddleNameFieldState,
    val lastNameFieldState: LastNameFieldState,
    val phoneFieldState: PhoneFieldState,
    val emailFieldState: EmailFieldState,
    val invoiceEmailFieldState: EmailFieldState?,
    val gstinFieldState: GstinFieldState?,
    val changePasswordButtonState: ChangePasswordButtonState,
    val deleteAccountButtonText: String,
    val isGstinEnabled: Boolean?,
) {
    data class ToolbarState(
        val screenTitle: String,
        val saveButtonText: String,
        val isSaveButtonVisible: Boolean,
        val isProgressbarVisible: Boolean,
    )

    data class FirstNameFieldState(
        val text: String,
        val hint: String
    )

    /**
     * Only the middle name field carries a visibility flag; first and last name fields have none.
     */
    data class MiddleNameFieldState(
        val isVisible: Boolean,
        val text: String,
        val hint: String,
    )

    data class LastNameFieldState(
        val text: String,
        val hint: String
    )

    data class PhoneFieldState(
        val text: String,
        val hint: String
    )

    /**
     * Also used for the invoice email; error defaults to null, so states built without it carry no
     * error.
     */
    data class EmailFieldState(
        val text: String,
        val hint: String,
        val error: String? = null
    )

    data class GstinFieldState(
        val text: String,
        val hint: String,
        val error: String? = null
    )

    /**
     * Visibility is part of the state, so the button can be hidden without removing it from the
     * model.
     */
    data class ChangePasswordButtonState(
        val isVisible: Boolean,
        val text: String,
    )
}

/*
 * PasswordFragment shows each state as an icon; LOADING adds a spinner.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step

/**
 * State of a step's floating next button.
 */
enum class FabButtonState {
    ACTIVE,
    INACTIVE,
    LOADING,
}

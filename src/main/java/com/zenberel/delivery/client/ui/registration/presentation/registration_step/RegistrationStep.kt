/*
 * Lists five steps; moving an entry changes its ordinal and the ordinals of the entries it passes.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step

/**
 * Steps of the registration flow, in display order (the flow compares their ordinals).
 */
enum class RegistrationStep {
    PHONE,
    PHONE_CONFIRMATION,
    PASSWORD,
    SURVEY,
    NAME,
}

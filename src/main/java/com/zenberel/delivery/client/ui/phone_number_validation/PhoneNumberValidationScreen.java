/*
 * Callback contract for a phone entry and code screen: it shows title, subtitle, hint, messages
 * and errors either as text or by resource id, sets the input mask, toggles progress, countdown
 * and keyboard, clears the code, switches to the code screen and sets a FabButtonState.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

public interface PhoneNumberValidationScreen {
    void showPhoneError(String title);

    void showPhoneFormat(String maskPlaceholder, boolean resetInput);

    void setProgressVisible(boolean progressVisible);

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showHint(String hint);

    void hideKeyboard();

    void showErrorResource(int failedNumberResId);

    void clearCode();

    void showCodeScreen();

    void showCountdown(String text, int visibility);

    void showMessage(String message);

    void setFabButtonState(FabButtonState visibility);
}

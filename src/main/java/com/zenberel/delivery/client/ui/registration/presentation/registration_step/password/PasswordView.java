/*
 * Display commands a presenter sends to the password screen: input visibility, error messages,
 * setting and clearing the input error, the input text, and the FAB state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface PasswordView extends MvpView {

    void setPasswordInputVisibility(boolean visible);

    void showErrorMessage(String message);

    void showInputError(String message);

    void clearInputError();

    void setUserInput(String input);

    void setFabButtonState(FabButtonState state);
}

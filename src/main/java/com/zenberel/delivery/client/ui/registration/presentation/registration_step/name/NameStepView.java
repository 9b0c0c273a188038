/*
 * Moxy view contract for the name step: the presenter drives title, description, input text,
 * inline and general errors, the keyboard, the FAB state and preloading an image by URL.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface NameStepView extends MvpView {
    void showTitle(CharSequence title);

    void preloadSuccessfulRegistrationImage(String url);

    void showErrorMessage(String message);

    void showInputError(String text);

    void hideKeyboard();

    void clearInputError();

    void setUserInput(String text);

    void setFabButtonState(FabButtonState state);

    void showDescription(CharSequence description);
}

/*
 * Moxy view contract for the registration flow: progress, step text, and closing with a sign-in
 * flag and email.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.MvpView;

public interface RegistrationFlowView extends MvpView {
    void showProgress();

    void closeView(boolean requestSignIn, String email);
    void setStepsText(String str);
    
    void hideProgress();
}

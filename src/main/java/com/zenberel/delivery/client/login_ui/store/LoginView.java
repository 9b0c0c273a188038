/*
 * Screen contract the login presenter drives through LoginViewState, covering hints, input text,
 * submit state, loading and messages.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.MvpView;

public interface LoginView extends MvpView {

    void setEmailHint(String hint);

    void setPasswordHint(String hint);

    void setEmailText(String text);

    void setPasswordVisibility(boolean visible);

    /**
     * Paired with submitInactive; the view state keeps only the latest of the two.
     */
    void submitActive();

    void submitInactive();

    void setForgotPasswordText(String text);

    void showLoading();

    void hideLoading();

    void showErrorMessage(String message);

    void showSuccessMessage(String message);
}

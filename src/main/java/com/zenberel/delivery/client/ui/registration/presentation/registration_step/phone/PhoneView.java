/*
 * Display commands for the phone screen: title and subtitle, FAB state, the input text and its
 * error, EULA text, error messages, and requests to open a PDF, offer PDF viewers or open an
 * external URL.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface PhoneView extends MvpView 
{
    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setFabButtonState(FabButtonState state);

    void setUserInput(String phoneNumber);

    void clearInputError();

    void inputError(String error);

    void showPdfViewers(String url, String title, String subject);

    void openPdf(String url);

    void openExternalUrl(String url);

    void showErrorMessage(String message);

    void setEulaText(String text);
}

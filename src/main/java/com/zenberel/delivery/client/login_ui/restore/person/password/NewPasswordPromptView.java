/*
 * Moxy view for the new-password prompt, with commands for the submit button, loading state,
 * password visibility, title, subtitle and errors.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.MvpView;

public interface NewPasswordPromptView extends MvpView {
   void disableSubmit();

   void enableSubmit();

   void hideLoading();

   void setPasswordVisibility(boolean visible);

   void setSubtitle(String subtitle);

   void setTitle(String title);

   void showErrorMessage(String message);

   void showInputError();

   void showLoading();
}

/*
 * Moxy view for the phone prompt: submit enabling, loading state, title, subtitle and one-off
 * error messages.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.MvpView;

public interface PhonePromptView extends MvpView {
   void disableSubmit();

   void enableSubmit();

   void hideLoading();

   void setSubtitle(String subtitle);

   void setTitle(String title);

   void showErrorMessage(String message);

   void showLoading();
}

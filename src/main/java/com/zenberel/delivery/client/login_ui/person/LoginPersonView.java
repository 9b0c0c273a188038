/*
 * Commands the person login form accepts: phone and password fields and their hints, password
 * visibility, submit state, loading indicator, messages and forgot-password text.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.MvpView;

public interface LoginPersonView extends MvpView {
   void setPhoneText(String phone);

   void setPasswordVisibility(boolean isVisible);

   void hidePasswordField();

   void setPasswordHint(String hint);

   void showErrorMessage(String message);

   void hideLoading();

   void showSuccessMessage(String message);

   void activateSubmit();

   void setForgotPasswordText(String text);

   void deactivateSubmit();

   void showPasswordField();

   void showLoading();

   void setPhoneHint(String hint);
}

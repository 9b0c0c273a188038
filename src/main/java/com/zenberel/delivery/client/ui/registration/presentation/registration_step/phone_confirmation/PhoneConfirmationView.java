/*
 * Screen contract for phone confirmation: body text, general and input-field errors, the expected
 * code length, resend text with its remaining seconds, the entered input and the floating action
 * button state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface PhoneConfirmationView extends MvpView {
  void setBodyText(String bodyText);

  void showErrorMessage(String message);

  void showInputError(String message);

  void setRequiredCodeLength(int length);

  void clearInputError();

  void setSendAgainText(String text, int remainingSeconds);

  void setUserInput(String input);

  void setFabButtonState(FabButtonState fabState);
}

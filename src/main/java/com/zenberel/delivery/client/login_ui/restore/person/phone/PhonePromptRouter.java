/*
 * Exits of the phone prompt: navigate back, or continue with the confirmed phone.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

public interface PhonePromptRouter {
  void navigateBack();

  void onPhoneConfirmed(String phone);
}

/*
 * Callbacks the new-password prompt uses to leave the screen: back or finished.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

public interface NewPasswordPromptRouter {
  void onBack();

  void onFinished();
}

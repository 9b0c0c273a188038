/*
 * Stores the given PhoneFormatUtils in a NewPasswordPromptFragment's phoneFormatUtils field
 * through one static setter.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import phone.PhoneFormatUtils;

public abstract class NewPasswordPromptFragmentMembers {
  public static void injectRouter(
      NewPasswordPromptFragment instance, PhoneFormatUtils router) {
    instance.phoneFormatUtils = router;
  }
}

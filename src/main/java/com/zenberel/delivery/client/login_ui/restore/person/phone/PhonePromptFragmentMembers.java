/*
 * Writes the given PhoneFormatUtils into a PhonePromptFragment's phoneFormatUtils field with a
 * single static assignment.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import phone.PhoneFormatUtils;

public abstract class PhonePromptFragmentMembers {
  public static void injectRouter(PhonePromptFragment instance,
                                  PhoneFormatUtils router) {
    instance.phoneFormatUtils = router;
  }
}

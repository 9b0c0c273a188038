/*
 * Assigns the phone formatting helper directly onto a LoginPersonFragment field.
 */
package com.zenberel.delivery.client.login_ui.person;

import phone.PhoneFormatUtils;

public abstract class LoginPersonFragmentMembersInjector {
   public static void injectDependencies(LoginPersonFragment personFragment,
         PhoneFormatUtils oldPhoneFormatUtils) {
      personFragment.phoneFormatUtils = oldPhoneFormatUtils;
   }
}

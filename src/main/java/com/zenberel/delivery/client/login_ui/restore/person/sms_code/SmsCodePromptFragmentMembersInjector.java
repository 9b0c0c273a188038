/*
 * Sets the fragment's presenterFactory field from outside, so an injector can fill it after the
 * fragment has been built.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import phone.PhoneFormatUtils;

public abstract class SmsCodePromptFragmentMembersInjector {

    public static void injectPresenterFactory(SmsCodePromptFragment instance,
                                              PhoneFormatUtils presenterFactory) {
        instance.presenterFactory = presenterFactory;
    }
}

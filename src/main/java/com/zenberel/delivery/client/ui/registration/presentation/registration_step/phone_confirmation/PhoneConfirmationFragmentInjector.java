/*
 * Static helper that gives a fragment its string provider by assigning the fragment's strings
 * field directly, with no other setup.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation;

import strings.StringProvider;

public abstract class PhoneConfirmationFragmentInjector {
    public static void injectPresenter(PhoneConfirmationFragment fragment, StringProvider strings) {
        fragment.strings = strings;
    }
}

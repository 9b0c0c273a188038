/*
 * Hands a StringProvider to a PasswordFragment by writing it straight into the fragment's strings
 * field.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import strings.StringProvider;

public abstract class PasswordFragmentInjector {
    public static void injectDependency(PasswordFragment fragment, StringProvider stringProvider) {
        fragment.strings = stringProvider;
    }
}

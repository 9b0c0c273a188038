/*
 * Hands a PhoneFormatUtils instance to a PhoneFragment by writing it straight into the fragment's
 * phoneFormatUtils field.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone;

import phone.PhoneFormatUtils;

public abstract class PhoneFragmentInjector {
    public static void injectDependency(PhoneFragment fragment, PhoneFormatUtils phoneFormatUtils) {
        fragment.phoneFormatUtils = phoneFormatUtils;
    }
}

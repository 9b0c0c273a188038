/*
 * Two static setters fill a PhoneNumberValidationFragment's fields: injectView stores a
 * PhoneNumberValidationView in presenter, and injectPresenter stores a StringProvider in strings;
 * each overwrites whatever value the field held.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import strings.StringProvider;

public abstract class PhoneNumberValidationFragmentMembersInjector {
    public static void injectView(
        PhoneNumberValidationFragment instance,
        PhoneNumberValidationView presenter) {

        instance.presenter = presenter;
    }

    public static void injectPresenter(
        PhoneNumberValidationFragment instance,
        StringProvider strings) {

        instance.strings = strings;
    }
}

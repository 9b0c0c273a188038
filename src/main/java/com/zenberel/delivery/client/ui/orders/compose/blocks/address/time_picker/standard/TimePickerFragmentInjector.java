/*
 * Stores the given provider into a TimePickerFragment's presenterProvider field; static, with no
 * state of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard;

import javax.inject.Provider;

public abstract class TimePickerFragmentInjector {
    public static void injectPresenterProvider(TimePickerFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}

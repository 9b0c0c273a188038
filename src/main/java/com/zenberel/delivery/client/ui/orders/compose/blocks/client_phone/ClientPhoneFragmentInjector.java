/*
 * Writes the PhoneFormatUtils instance and the presenter Provider straight into the client phone
 * fragment's fields. The two methods are independent and may run in either order.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import phone.PhoneFormatUtils;

import javax.inject.Provider;

public abstract class ClientPhoneFragmentInjector {

    public static void injectPhoneFormatter(ComposeOrderClientPhoneFragment fragment, PhoneFormatUtils formatter) {
        fragment.phoneFormatUtils = formatter;
    }

    public static void injectDependency(
        ComposeOrderClientPhoneFragment fragment, Provider presenterProvider
    ) {
        fragment.presenterProvider = presenterProvider;
    }

}

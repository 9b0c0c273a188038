/*
 * A member injector that writes the supplied presenter provider into the fragment's
 * presenterProvider field.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import javax.inject.Provider;

public abstract class RecipientPointsPageInjector {
    public static void injectPresenterProvider(
            RecipientPointsPageFragment instance, Provider presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}

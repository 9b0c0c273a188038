package ru.mibetec.client.ui.orders_list.page.recipient_point;

import p8.a_2;

public abstract class RecipientPointsPageInjector {
    /**
     * Plain field assignment, so it has to run before the fragment first reads presenterProvider.
     */
    public static void injectPresenterProvider(
            RecipientPointsPageFragment instance, a_2 presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}

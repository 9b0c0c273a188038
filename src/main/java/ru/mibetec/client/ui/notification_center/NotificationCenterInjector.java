package ru.mibetec.client.ui.notification_center;

import javax.inject.Provider;

public abstract class NotificationCenterInjector {

    /**
     * Внедряет провайдер во фрагмент.
     *
     * @param fragment фрагмент, в который нужно внедрить провайдер
     * @param presenterProvider внедряемый провайдер
     */
    public static void injectPresenterProvider(NotificationCenterFragment fragment, Provider presenterProvider) {
        // Writes the field directly, so it must run before the fragment uses presenterProvider.
        fragment.presenterProvider = presenterProvider;
    }

}

/*
 * Stores the given AboutPresenter provider directly in an AboutFragment's presenterProvider field.
 */
package com.zenberel.delivery.client.ui.about;

import javax.inject.Provider;

public abstract class AboutFragmentInjector {
    public static void injectPresenter(AboutFragment instance, Provider<AboutPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}

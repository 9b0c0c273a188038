/*
 * A Dagger Android injector and its Factory, both extending the raw, untyped interfaces.
 */
package com.zenberel.delivery.client.ui.splash;

/** @see dagger.android.AndroidInjector */
public interface SplashSubcomponent extends dagger.android.AndroidInjector {
    interface Factory extends dagger.android.AndroidInjector.Factory {
    }
}

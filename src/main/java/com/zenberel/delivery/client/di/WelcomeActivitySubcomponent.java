/*
 * Dagger Android injector for WelcomeActivity; its Builder extends AndroidInjector.Factory with no
 * type argument and adds no create method.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.welcome.WelcomeActivity;

/** @see dagger.android.AndroidInjector */
public interface WelcomeActivitySubcomponent extends dagger.android.AndroidInjector<WelcomeActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}

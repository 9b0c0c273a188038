/*
 * Dagger Android subcomponent injecting a WelcomeScreenFragment; the nested factory's create
 * receives the fragment and narrows its return type to this subcomponent.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.welcome.welcome.WelcomeScreenFragment;

/** @see dagger.android.AndroidInjector */
public interface WelcomeScreenFragmentSubcomponent extends dagger.android.AndroidInjector<WelcomeScreenFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<WelcomeScreenFragment> {
        @Override
        WelcomeScreenFragmentSubcomponent create(WelcomeScreenFragment instance);
    }
}

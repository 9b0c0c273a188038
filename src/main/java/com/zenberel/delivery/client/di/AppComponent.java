/*
 * Declares an AndroidInjector component whose Builder takes the Application before build() returns
 * the component.
 */
package com.zenberel.delivery.client.di;

import android.app.Application;

public interface AppComponent extends dagger.android.AndroidInjector {

    interface Builder {

            Builder application(Application application);

            AppComponent build();
        }
}

/*
 * Dagger AndroidInjector type with a nested Builder that extends AndroidInjector.Factory.
 */
package app.resource;

import dagger.android.AndroidInjector;

public interface ActivityComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}

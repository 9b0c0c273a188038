/*
 * AndroidInjector type for Dagger, whose nested Builder extends AndroidInjector.Factory.
 */
package app.resource;

import dagger.android.AndroidInjector;

public interface FragmentComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}

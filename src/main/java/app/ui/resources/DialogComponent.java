/*
 * Declares a raw Dagger AndroidInjector type with a nested raw AndroidInjector.Factory named
 * Builder.
 */
package app.ui.resources;

import dagger.android.AndroidInjector;

public interface DialogComponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {
    }
}

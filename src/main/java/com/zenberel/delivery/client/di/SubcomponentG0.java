/*
 * Declares an AndroidInjector subcomponent and its nested factory type.
 */
package com.zenberel.delivery.client.di;

/** @see dagger.android.AndroidInjector */
public interface SubcomponentG0 extends dagger.android.AndroidInjector {
    interface Factory extends dagger.android.AndroidInjector.Factory {
    }
}

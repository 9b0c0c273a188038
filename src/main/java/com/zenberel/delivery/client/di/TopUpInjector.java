/*
 * Declares an AndroidInjector whose Builder adds nothing to AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

public interface TopUpInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

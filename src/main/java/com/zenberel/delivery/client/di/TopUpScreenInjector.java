/*
 * Declares an AndroidInjector whose Builder is a raw AndroidInjector.Factory with no methods.
 */
package com.zenberel.delivery.client.di;

public interface TopUpScreenInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

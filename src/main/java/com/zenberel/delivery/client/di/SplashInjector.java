/*
 * Declares an AndroidInjector whose Builder is a raw AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

public interface SplashInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

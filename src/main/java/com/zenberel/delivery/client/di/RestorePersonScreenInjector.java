/*
 * Declares an AndroidInjector; its Builder only extends the raw AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

public interface RestorePersonScreenInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

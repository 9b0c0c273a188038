/*
 * Declares an AndroidInjector; its Builder just extends the raw AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

public interface OrderScreenInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

/*
 * Declares an AndroidInjector whose Builder is a raw AndroidInjector.Factory without extra
 * methods.
 */
package com.zenberel.delivery.client.di;

public interface OrderInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

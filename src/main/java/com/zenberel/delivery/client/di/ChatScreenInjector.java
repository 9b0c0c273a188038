/*
 * Declares an AndroidInjector whose Builder is a plain raw AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

public interface ChatScreenInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

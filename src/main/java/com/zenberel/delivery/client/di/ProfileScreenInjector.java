/*
 * Declares an AndroidInjector; its Builder adds nothing to the raw AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

public interface ProfileScreenInjector extends dagger.android.AndroidInjector {
  interface Builder extends dagger.android.AndroidInjector.Factory {}
}

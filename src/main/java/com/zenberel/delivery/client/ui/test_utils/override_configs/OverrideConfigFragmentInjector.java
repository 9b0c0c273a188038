/*
 * Field-injection helpers for OverrideConfigFragment. They assign a property accessor and the
 * remote config contract directly, with no null checks and in any order.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs;

import storage.PropertyAccessor;

import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

public abstract class OverrideConfigFragmentInjector {
  /**
   * The field named fieldCustomizer receives a PropertyAccessor.
   */
  public static void injectFieldCustomizer(OverrideConfigFragment overrideConfigFragment,
      PropertyAccessor fieldCustomizer) {
    overrideConfigFragment.fieldCustomizer = fieldCustomizer;
  }

  public static void injectFirebaseConfigProvider(
      OverrideConfigFragment overrideConfigFragment,
      FirebaseConfigProviderContract firebaseConfigProvider) {
    overrideConfigFragment.firebaseConfigProvider = firebaseConfigProvider;
  }
}

/*
 * Supplies the App through a single shared, stateless factory by calling
 * AppModule.INSTANCE.provideApplication. There are no dependencies, so create() always returns the
 * same instance. get() simply delegates to the static method.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.App;

public final class CaServiceFactory implements dagger.internal.Factory {

  public static App provideCaService() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null App.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication());
  }

  public static CaServiceFactory create() {
    return InstanceHolder.instance;
  }

  @Override
  public App get() {
    return provideCaService();
  }

  /**
   * Lazy holder: the JVM builds the instance when create() first touches this class, and class
   * initialization makes that thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final CaServiceFactory instance = new CaServiceFactory();
  }
}

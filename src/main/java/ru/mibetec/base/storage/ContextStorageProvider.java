/*
 * Turns an Android Context from the injected provider into the RawDataAccess that the storage
 * chain builds on, by way of the module's provideRawDataAccess.
 */
package ru.mibetec.base.storage;

import android.content.Context;

import com.talledor.base.jsonstorage.RawDataAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextStorageProvider implements Factory<RawDataAccess> {
  private final StorageModule module;

  private final Provider contextProvider;

  public ContextStorageProvider(StorageModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RawDataAccess get() {
    // Makes a fresh call on each get(); the provider's value must be a Context or the cast throws.
    return provideRawDataAccess(module, (Context) contextProvider.get());
  }

  public static ContextStorageProvider create(StorageModule module,
      Provider contextProvider) {
    return new ContextStorageProvider(module, contextProvider);
  }

  public static RawDataAccess provideRawDataAccess(StorageModule module,
      Context application) {
    // A null result from the module throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideRawDataAccess(application));
  }
}

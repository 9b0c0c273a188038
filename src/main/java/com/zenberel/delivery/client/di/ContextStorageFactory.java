/*
 * Produces a FileLogTree from a Context via AppModule.INSTANCE.provideAntilog. The single
 * provider, passed in as presenterProvider, is stored as the context provider. It is resolved on
 * every get(), and a null result from the module throws NullPointerException.
 */
package com.zenberel.delivery.client.di;

import android.content.Context;
import app.logging.FileLogTree;

public final class ContextStorageFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;

  public ContextStorageFactory(javax.inject.Provider presenterProvider) {
    this.contextProvider = presenterProvider;
  }

  public static ContextStorageFactory create(javax.inject.Provider presenterProvider) {
    return new ContextStorageFactory(presenterProvider);
  }

  public static FileLogTree provideContextStorage(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAntilog(context));
  }

  @Override
  public FileLogTree get() {
    // Whatever the provider returns must be a Context, or the cast throws ClassCastException.
    return provideContextStorage((Context) contextProvider.get());
  }
}

/*
 * Hands out the global API error handler made by the module's provideErrorHandler, needing no
 * input beyond the module itself.
 */
package ru.mibetec.base.model.network.global_error_handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalApiErrorHandlerProvider
    implements Factory<GlobalApiErrorHandlerContract> {
  private final GlobalApiErrorHandlerModule module;

  public GlobalApiErrorHandlerProvider(
      GlobalApiErrorHandlerModule module) {
    this.module = module;
  }

  @Override
  public GlobalApiErrorHandlerContract get() {
    return provideGlobalApiErrorHandler(module);
  }

  public static GlobalApiErrorHandlerProvider create(
      GlobalApiErrorHandlerModule module) {
    return new GlobalApiErrorHandlerProvider(module);
  }

  public static GlobalApiErrorHandlerContract provideGlobalApiErrorHandler(
      GlobalApiErrorHandlerModule module) {
    // Throws if the module returns null; each get() calls the module again, so whether one handler
    // is shared is up to the module.
    return Preconditions.checkNotNullFromProvides(module.provideErrorHandler());
  }
}

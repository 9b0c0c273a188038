/*
 * Abstract, so it is never instantiated. Its one static method turns a FileLogTree into a LogTree
 * through AppModule.INSTANCE.provideLogger, and throws NullPointerException on a null result.
 */
package com.zenberel.delivery.client.di;

import logs.LogTree;
import app.logging.FileLogTree;

public abstract class NetworkModuleFactory implements dagger.internal.Factory {
  public static LogTree provideApiService(FileLogTree fileLogTree) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLogger(fileLogTree));
  }
}

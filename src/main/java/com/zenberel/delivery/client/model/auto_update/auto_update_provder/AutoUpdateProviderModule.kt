/*
 * Builds the AutoUpdateProvider that backs AutoUpdateProviderContract, handing it four
 * dependencies as given and the storage scoped to a namespace.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder

import app.model.room.AppReportPresenterModule
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.model.appconfig.AppConfigRepository
import time.Clock

class AutoUpdateProviderModule {
  /**
   * Each call builds a new provider; nothing is cached here.
   */
  fun create(
      database: AppReportPresenterModule,
      appConfigProvider: AppConfigRepository,
      globalErrorHandler: GlobalApiErrorHandlerContract,
      clock: Clock,
      storage: KeyValueStorage
  ): AutoUpdateProviderContract {
    // The provider receives storage.namespace("app_update_model") rather than the storage passed
    // in, so that string decides which storage it reads.
    val provider = AutoUpdateProvider(
        database = database,
        storage = storage.namespace("app_update_model"),
        appConfigProvider = appConfigProvider,
        globalErrorHandler = globalErrorHandler,
        clock = clock
    )
    return provider
  }
}

package ru.mibetec.model.analytics.systems.mibetec

import app.model.room.AppDatabase
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionRepository
import time.Clock

/**
 * Фабрика провайдера для создания [MibetecAnalyticsSystem]
 */
internal class MibetecAnalyticsProviderFactory {
  /**
   * The storage is scoped to the "analytics_model" namespace, so the session UUID key cannot clash
   * with other keys in the same KeyValueStorage.
   */
  fun create(
      apiBuilder: ApiFactory,
      attributionProvider: AttributionRepository,
      database: AppDatabase,
      clock: Clock,
      appConfigProvider: AppConfigRepository,
      storage: KeyValueStorage
  ): MibetecAnalyticsSystem = MibetecAnalyticsProvider(apiBuilder, attributionProvider, database, clock, storage.namespace("analytics_model"), appConfigProvider)
}

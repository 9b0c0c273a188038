/*
 * Builds the app review provider for the rate order screen as an AppUpdateProvider, which gets a
 * namespaced slice of key-value storage, the client config DAO and an in-app update manager tied
 * to the fragment's activity.
 */
package ru.mibetec.ui.rateorder

import appreview.AppReviewProvider
import appreview.AppUpdateProvider
import appreview.InAppUpdateManager
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * [AppReviewProvider] module.
 */
class AppReviewModule {

  fun createAppReviewProvider(
    fragment: RateOrderFragment,
    appConfigProvider: AppConfigRepository,
    storage: KeyValueStorage
  ): AppReviewProvider {
    return AppUpdateProvider(
      storage = storage.namespace("app_update_model"),
      clientConfigDao = appConfigProvider.clientConfigDao,
      inAppUpdateManager = InAppUpdateManager(fragment.requireActivity())
    )
  }
}

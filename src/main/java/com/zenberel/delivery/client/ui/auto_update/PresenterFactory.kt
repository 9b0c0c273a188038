/*
 * Builds a RequiredUpdatePresenter from the given update provider and helper, taking its
 * developer-mode flag from the build's AppConfig.debugEnabled.
 */
package com.zenberel.delivery.client.ui.auto_update

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import buildinfo.AppConfig

class PresenterFactory {
    fun createPresenter(
        autoUpdateProvider: AutoUpdateProvider,
        appUpdateManagerHelper: AppUpdateHelper
    ): RequiredUpdatePresenter {
        // Read once here; the presenter keeps this value and shows the developer menu button only
        // when it is true.
        val isDevMode = AppConfig.debugEnabled
        return RequiredUpdatePresenter(autoUpdateProvider, appUpdateManagerHelper, isDevMode)
    }
}

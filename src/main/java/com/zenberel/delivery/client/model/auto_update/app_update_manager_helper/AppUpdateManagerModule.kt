/*
 * Returns a new AppUpdateManagerHelper, typed as AppUpdateHelper, every time appUpdateHelper is
 * called.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper

/** Gives the app its one Play update helper. */
class AppUpdateManagerModule {
    fun appUpdateHelper(): AppUpdateHelper = AppUpdateManagerHelper()
}

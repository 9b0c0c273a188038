/*
 * Sets the update helper field on a RequiredUpdateActivity, so whatever injects the activity
 * supplies that helper from outside.
 */
package com.zenberel.delivery.client.ui.auto_update;

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateHelper;

public abstract class RequiredUpdateActivityInjector {
    public static void injectUpdateManagerHelper(RequiredUpdateActivity target, AppUpdateHelper appUpdateHelper) {
        target.appUpdateManagerHelper = appUpdateHelper;
    }
}

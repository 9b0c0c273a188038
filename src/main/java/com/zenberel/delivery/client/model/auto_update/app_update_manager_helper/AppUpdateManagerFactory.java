/*
 * Dagger factory that hands out the AppUpdateHelper built by AppUpdateManagerModule. create wraps
 * a module, and each get call asks that module for a helper through the static provide method.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateManagerFactory implements Factory {
    private final AppUpdateManagerModule module;

    public AppUpdateManagerFactory(AppUpdateManagerModule module) {
        this.module = module;
    }

    public static AppUpdateHelper provideAppUpdateManager(AppUpdateManagerModule module) {
        // The module result must be non-null; Preconditions rejects a null.
        return Preconditions.checkNotNullFromProvides(module.appUpdateHelper());
    }

    public static AppUpdateManagerFactory create(AppUpdateManagerModule module) {
        return new AppUpdateManagerFactory(module);
    }

    @Override
    public AppUpdateHelper get() {
        // Nothing is cached here, so every call runs module.appUpdateHelper() again.
        return provideAppUpdateManager(module);
    }
}

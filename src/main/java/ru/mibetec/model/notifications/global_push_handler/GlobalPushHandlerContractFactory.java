/*
 * Supplies the GlobalPushHandlerContract for Dagger by calling the module's
 * provideGlobalPushHandler. That method takes no arguments, so the factory holds only the module.
 */
package ru.mibetec.model.notifications.global_push_handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalPushHandlerContractFactory implements Factory {
    private final GlobalPushHandlerModule module;

    public GlobalPushHandlerContractFactory(GlobalPushHandlerModule module) {
        this.module = module;
    }

    public static GlobalPushHandlerContractFactory create(GlobalPushHandlerModule module) {
        return new GlobalPushHandlerContractFactory(module);
    }

    public static GlobalPushHandlerContract provideGlobalPushHandler(GlobalPushHandlerModule module) {
        // The result goes through Preconditions.checkNotNullFromProvides and is returned as GlobalPushHandlerContract.
        return Preconditions.checkNotNullFromProvides(module.provideGlobalPushHandler());
    }

    @Override
    public GlobalPushHandlerContract get() {
        // Delegates on each call without caching. A null from the module makes
        // checkNotNullFromProvides throw NullPointerException.
        return provideGlobalPushHandler(this.module);
    }
}

/*
 * Supplies the LocationProvider for Dagger. get() fetches an Android Context from the held
 * provider and passes it to the module's create, then returns the non-null result cast to
 * LocationProvider.
 */
package ru.mibetec.model.location;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationServiceFactory implements Factory {
    private final Provider contextProvider;
    private final LocationModule module;

    public LocationServiceFactory(LocationModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static LocationServiceFactory create(LocationModule module, Provider contextProvider) {
        return new LocationServiceFactory(module, contextProvider);
    }

    public static LocationProvider provideLocationService(LocationModule module, Context context) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before the cast to LocationProvider.
        return (LocationProvider) Preconditions.checkNotNullFromProvides(module.create(context));
    }

    @Override
    public LocationProvider get() {
        // The Context is looked up on every call, and this factory retains no LocationProvider.
        return provideLocationService(this.module, (Context) this.contextProvider.get());
    }
}

/*
 * Supplies VehicleTypeRepository instances to the Dagger graph by delegating to VehicleTypeModule.
 * An instance holds one module and five providers. get resolves each provider, casts each value to
 * the type the module method expects, and hands them to the static provideVehicleTypeRepository,
 * which rejects a null result.
 */
package ru.mibetec.model.vehicle_type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.room.AppReportPresenterModule;

import app.translations.AppResources;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import time.Clock;

/**
 * Injection factory that builds the vehicle type repository through the VehicleTypeModule module, pulling
 * each dependency from its provider on every get call.
 */
public final class VehicleTypeRepositoryFactory implements Factory {
    private final VehicleTypeModule module;

    /**
     * The provider fields are matched by position, not by name: as the casts in get show,
     * converter supplies the AppReportPresenterModule, analytics the AppResources and logger the
     * Clock.
     */
    private final Provider firebaseConfigProvider;

    private final Provider networkClient;

    private final Provider converter;

    private final Provider analytics;

    private final Provider logger;

    public VehicleTypeRepositoryFactory(VehicleTypeModule module, Provider firebaseConfigProvider, Provider networkClient, Provider converter, Provider analytics, Provider logger) {
        this.module = module;
        this.firebaseConfigProvider = firebaseConfigProvider;
        this.networkClient = networkClient;
        this.converter = converter;
        this.analytics = analytics;
        this.logger = logger;
    }

    /**
     * Static creator that only stores its arguments and calls no provider, so no dependency is
     * resolved until get runs.
     */
    public static VehicleTypeRepositoryFactory create(VehicleTypeModule module, Provider firebaseConfigProvider, Provider networkClient, Provider converter, Provider analytics, Provider logger) {
        return new VehicleTypeRepositoryFactory(module, firebaseConfigProvider, networkClient, converter, analytics, logger);
    }

    public static VehicleTypeRepository provideVehicleTypeRepository(VehicleTypeModule module, FirebaseConfigProviderContract firebaseConfigProvider, ApiFactory apiFactory, AppReportPresenterModule reportModule, AppResources resources, Clock clock) {
        // Preconditions.checkNotNullFromProvides wraps the module result, so the module method must not hand back null
        // here.
        return Preconditions.checkNotNullFromProvides(module.provideVehicleTypeRepository(firebaseConfigProvider, apiFactory, reportModule, resources, clock));
    }

    @Override
    public VehicleTypeRepository get() {
        // Each call invokes the module method again with newly resolved dependencies; a cast
        // throws ClassCastException if a provider yields a value of a different type.
        return provideVehicleTypeRepository(this.module, (FirebaseConfigProviderContract)this.firebaseConfigProvider.get(), (ApiFactory)this.networkClient.get(), (AppReportPresenterModule)this.converter.get(), (AppResources)this.analytics.get(), (Clock)this.logger.get());
    }
}

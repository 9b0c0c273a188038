/*
 * Builds the vehicle type repository by wiring the remote config provider, API factory, database,
 * resources and clock into a VehicleTypesProvider.
 */
package ru.mibetec.model.vehicle_type

import app.model.room.AppReportPresenterModule
import app.translations.AppResources

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

import time.Clock

class VehicleTypeModule {

    /**
     * Named arguments keep the five dependencies bound to the right parameters; each call yields a
     * new instance.
     */
    fun provideVehicleTypeRepository(
        firebaseConfigProvider: FirebaseConfigProviderContract,
        apiBuilder: ApiFactory,
        database: AppReportPresenterModule,
        resources: AppResources,
        clock: Clock,
    ): VehicleTypeRepository = VehicleTypesProvider(
        firebaseConfigProvider = firebaseConfigProvider,
        apiBuilder = apiBuilder,
        database = database,
        resources = resources,
        clock = clock,
    )
}

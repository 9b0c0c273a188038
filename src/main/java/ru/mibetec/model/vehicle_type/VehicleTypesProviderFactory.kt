package ru.mibetec.model.vehicle_type

import app.model.room.AppDatabase
import app.translations.AppResources

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

import time.Clock

class VehicleTypesProviderFactory {

    fun create(
        firebaseConfigProvider: FirebaseConfigProviderContract,
        apiBuilder: ApiFactory,
        database: AppDatabase,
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

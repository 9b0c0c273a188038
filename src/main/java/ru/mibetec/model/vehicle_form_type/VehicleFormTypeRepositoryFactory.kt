package ru.mibetec.model.vehicle_form_type

import app.model.room.AppDatabase
import app.translations.AppResources
import ru.mibetec.base.model.network.ApiFactory
import time.Clock

class VehicleFormTypeRepositoryFactory {
    /**
     * Public entry point, since the implementation class is internal to the module.
     */
    fun create(
        apiBuilder: ApiFactory,
        database: AppDatabase,
        resources: AppResources,
        clock: Clock
    ): VehicleFormTypeSource {
        return VehicleFormTypeRepositoryImpl(
            apiBuilder,
            database,
            resources,
            clock
        )
    }
}

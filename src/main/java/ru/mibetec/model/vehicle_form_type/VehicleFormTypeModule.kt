/*
 * Exposes the vehicle form type source, built from the API factory, database, resources and clock.
 */
package ru.mibetec.model.vehicle_form_type

import app.model.room.AppReportPresenterModule
import app.translations.AppResources
import ru.mibetec.base.model.network.ApiFactory
import time.Clock

class VehicleFormTypeModule {
    /**
     * Public entry point, since the implementation class is internal to the module.
     */
    fun createSource(
        apiBuilder: ApiFactory,
        database: AppReportPresenterModule,
        resources: AppResources,
        clock: Clock
    ): VehicleFormTypeSource {
        // Each call builds a new repository, so callers that need a single instance must keep it.
        return VehicleFormTypeRepositoryImpl(
            apiBuilder,
            database,
            resources,
            clock
        )
    }
}

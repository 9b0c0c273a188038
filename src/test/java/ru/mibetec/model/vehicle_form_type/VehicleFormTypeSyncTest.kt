/*
 * Builds the vehicle form type source from VehicleFormTypeModule over SignedInApis, a named
 * StaticDatabase, the raw resource reader and the system clock, then updates its primary resource
 * and checks the vehicle types it returns. The database is closed and the Backend stopped after
 * each test.
 */
package ru.mibetec.model.vehicle_form_type

import app.translations.RawResourceReader
import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.model.SignedInApis
import ru.mibetec.model.vehicle_form_type.local.NewVehicleTypeData

/** F11: vehicle types and their order forms synced from the stand-in into the static database. */
@RunWith(RobolectricTestRunner::class)
class VehicleFormTypeSyncTest {
    private val context = RuntimeEnvironment.getApplication()
    private val apis = SignedInApis()
    private val database = StaticDatabase.buildDatabase(context, "static-form-types-test")

    @After
    fun tearDown() {
        database.close()
        apis.backend.stop()
    }

    @Test
    fun formTypesComeFromTheServerInItsOrder() {
        // The first load reads the bundled copy (empty) before the request is made.
        val source = VehicleFormTypeModule().createSource(apis, database.wrapper, RawResourceReader(context.resources), DefaultClock)
        // blockingGet waits for update() to finish, so data holds the types the server sent rather
        // than the bundled copy.
        val synced = source.primaryResource.update().blockingGet().data as List<NewVehicleTypeData>
        // Pairing names with orderIndex shows the types keep the server's sequence, indexed from
        // 0.
        assertEquals(listOf("bike" to 0, "car" to 1, "truck" to 2), synced.map { it.vehicleType.name to it.vehicleType.orderIndex })
    }
}

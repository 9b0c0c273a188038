/*
 * Builds the experiments network resource from the module over a signed-in client, the static
 * database and the default clock. It wraps that resource in ExperimentsProvider, loads once, and
 * checks segment lookups and the cached list.
 */
package ru.mibetec.client.model.experiments

import clock.DefaultClock
import com.zenberel.delivery.client.db.StaticDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.model.SignedInApis

/** F10: the user's experiment segments from available-experiments, stored in the static database. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsProviderTest {
    private val apis = SignedInApis()
    private val database = StaticDatabase.buildDatabase(RuntimeEnvironment.getApplication(), "static-experiments-test")

    @After
    fun tearDown() {
        database.close()
        apis.backend.stop()
    }

    @Test
    fun segmentsComeFromTheServer() {
        val resource = ExperimentsModule().createExperimentsNetworkResource(apis.signIn(), database.wrapper, DefaultClock)
        val experiments = ExperimentsProvider(resource)
        experiments.loadExperiments(null).blockingAwait()
        // A known code gives its segment number, and an unknown code gives null rather than a
        // default value.
        assertEquals(1, experiments.getSegmentByCode("EXPERIMENT_INSURANCE_BY_TEMPLATE"))
        assertNull(experiments.getSegmentByCode("unknown"))
        // After the load, the resource's cached list holds exactly one entry.
        assertEquals(1, resource.getCachedValue().let { it as List<*> }.size)
    }
}

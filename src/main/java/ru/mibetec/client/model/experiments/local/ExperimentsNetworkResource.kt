/*
 * Fetches the available experiments from the API, turns each DTO into an Experiment entity, and
 * stores the results through ExperimentDao. The stored list is what callers read back. The
 * RoomNetworkResource base receives a fifteen-minute update period and a fixed owner key from this
 * class. It decides, from those values and the clock, when fetchRemote and saveToDatabase run.
 */
package ru.mibetec.client.model.experiments.local

import ru.mibetec.client.model.experiments.remote.ExperimentDto
import app.model.room.ServiceRegistry
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.client.model.experiments.remote.ExperimentsApi
import ru.mibetec.client.model.shared.experiments.Experiment
import time.Clock

class ExperimentsNetworkResource(
    private val api: ExperimentsApi,
    private val database: ServiceRegistry,
    clock: Clock
) : RoomNetworkResource<List<ExperimentDto>, List<Experiment>>(clock, database) {

    /**
     * Looked up once at construction, so the registry must already provide ExperimentDao.
     */
    private val experimentsDao = database.getService(ExperimentDao::class.java)

    /**
     * Constant owner id, so every instance reports the same key.
     */
    private val cacheKey: String = "single"

    private val refreshPeriod: Period = Period.minutes(15)

    override fun getUpdatePeriod(): Period = refreshPeriod

    override fun getOwnerId(): String = cacheKey

    override fun fetchRemote(): Single<List<ExperimentDto>> {
        // Only the list inside the response is kept.
        return api.getAvailableExperiments()
            .map { it.experiments }
    }

    override fun saveToDatabase(data: List<ExperimentDto>) {
        saveExperiments(data)
    }

    override fun loadData(): List<Experiment> {
        return experimentsDao.getExperiments()
    }

    /**
     * Each Experiment is built from the DTO's code, segment and priority.
     */
    protected fun saveExperiments(dtos: List<ExperimentDto>) {
        experimentsDao.saveExperiments(dtos.map {
            Experiment(
                it.code,
                segment = it.segment,
                priority = it.priority
            )
        })
    }
}

/*
 * Caches experiments from the network resource in memory by code so segment lookups run
 * synchronously.
 */
package ru.mibetec.client.model.experiments

import io.reactivex.Completable
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource
import ru.mibetec.client.model.shared.experiments.Experiment

class ExperimentsProvider(
    private val experimentsNetworkResource: ExperimentsNetworkResource,
) : ExperimentsLookup {

    /**
     * Entries are overwritten by code but never removed, so an experiment absent from a later
     * update keeps its old segment.
     */
    private val experiments = mutableMapOf<String, Experiment>()

    override fun loadExperiments(userId: Long?): Completable {
        return experimentsNetworkResource.update()
            .doOnSuccess { state ->
                (state.data as List<Experiment>?)?.forEach { experiment ->
                    experiments[experiment.code] = experiment
                }
            }
            .ignoreElement()
    }

    /**
     * Null until a load has stored that code.
     */
    override fun getSegmentByCode(code: String): Int? {
        return experiments[code]?.segment
    }

}

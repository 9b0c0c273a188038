/*
 * Refreshes experiment assignments whenever the auth state carries a user, and answers whether the
 * insurance-by-template experiment is on from its segment.
 */
package ru.mibetec.client.model.experiments

import io.reactivex.Completable
import app.logging.logError
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.client.model.auth.AuthProviderContract

class ExperimentsConfigProvider(
    private val experimentsProvider: ExperimentsLookup,
    private val authProvider: AuthProviderContract,
) : ExperimentsRepository {

    init {
        // Each emission with a non-null user starts a fetch for that userId; failures are only
        // logged, and emissions without a user are ignored.
        authProvider.observeAuthState().subscribe { authState ->
            authState.value?.let { user ->
                fetchExperiments(user.userId)
                    .subscribe(
                        {},
                        { logError(it) { "Failed to update experiments for user" } }
                    )
            }
        }.disposeOf()
    }

    override fun fetchExperiments(userId: Long?): Completable {
        return experimentsProvider.loadExperiments(userId)
    }

    /**
     * Enabled only for segments above 1: null or 1 gives false, 2 gives true.
     */
    override fun isEnabled(): Boolean {
        val insuranceExperiment =
            experimentsProvider.getSegmentByCode("EXPERIMENT_INSURANCE_BY_TEMPLATE")
        return insuranceExperiment != null && insuranceExperiment > 1
    }

    override fun getSource(): String? {
            val insuranceExperimentSegment =
                experimentsProvider.getSegmentByCode("EXPERIMENT_INSURANCE_BY_TEMPLATE")
            return insuranceExperimentSegment?.toString() ?: ""
        }
}

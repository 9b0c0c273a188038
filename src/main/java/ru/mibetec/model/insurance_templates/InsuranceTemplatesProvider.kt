/*
 * Serves the insurance template list by reading the network resource's cache, falling back to its
 * first snapshot. It also clears that cache whenever the auth state emits.
 */
package ru.mibetec.model.insurance_templates

import io.reactivex.Single
import app.logging.logError
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.insurance_templates.local.InsuranceTemplate
import ru.mibetec.model.insurance_templates.local.InsuranceTemplatesNetworkResource

class InsuranceTemplatesProvider(
    private val networkResource: NetworkResource,
    private val authProvider: AuthProviderContract
) : InsuranceTemplatesProviderContract {

    /**
     * The subscription is never disposed, so it lives as long as the auth stream does; every
     * emission, not only logout, wipes the cached templates.
     */
    init {
        authProvider.observeAuthState().subscribe({
            (networkResource as InsuranceTemplatesNetworkResource).resetData()
        }, {
            logError(it) { "Failed to listen to auth status" }
        })
    }

    /**
     * If loadFromCache errors, the first snapshot from observeSnapshots is used instead; null data
     * maps to an empty list.
     */
    private fun loadTemplates(): Single<List<InsuranceTemplate>> {
        return networkResource.loadFromCache()
            .onErrorResumeNext { networkResource.observeSnapshots().firstOrError() }
            .map { (it.data as List<InsuranceTemplate>?).orEmpty() }
    }

    //  InsuranceTemplatesProviderContract interface implementation

    override fun observeTemplates(): Single<List<InsuranceTemplate>> = loadTemplates()
}

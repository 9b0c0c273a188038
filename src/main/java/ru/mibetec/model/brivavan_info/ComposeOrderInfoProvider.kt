/*
 * Provides compose-order info (matters and recent addresses) through a network resource. Whenever
 * the auth state emits a non-null value, it starts an update. Reads fall back to empty lists, and
 * refresh calls reset before requesting new data.
 */
package ru.mibetec.model.brivavan_info

import io.reactivex.Single
import ru.mibetec.base.utils.disposeOf
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.brivavan_info.local.ComposeOrderInfo
import ru.mibetec.model.brivavan_info.local.ComposeOrderInfoNetworkResource

class ComposeOrderInfoProvider(
    private val authProvider: AuthProviderContract,
    private val networkResource: ComposeOrderInfoNetworkResource
) {
    init {
        authProvider
            .observeAuthState()
            .subscribe {
                if (it.value != null) {
                    networkResource.update()
                }
            }
            .disposeOf()
    }

    fun getOrderInfo(): ComposeOrderInfo {
        // When nothing is cached, this returns empty lists rather than null, so callers never need
        // a null check.
        return networkResource.getCachedValue() as ComposeOrderInfo? ?: ComposeOrderInfo(matters = emptyList(), recentAddresses = emptyList())
    }

    fun refresh() {
        networkResource.reset()
        networkResource.update()
    }

    fun observeOrderInfo(): Single<ComposeOrderInfo> {
        // The non-null assertion throws if the update result carries no data.
        return networkResource.update().map { it.data!! as ComposeOrderInfo }
    }
}

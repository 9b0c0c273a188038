/*
 * Builds the top-up provider around a TopUpBalanceApi made by the given ApiFactory, and returns it
 * typed as the contract interface.
 */
package balance

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.top_up.TopUpBalanceProvider
import ru.mibetec.client.model.top_up.remote.TopUpBalanceApi

/** Provides the balance top-up provider. */
class BalanceModule {
    fun createTopUpBalanceProvider(apiBuilder: ApiFactory): TopUpBalanceProviderContract =
        TopUpBalanceProvider(apiBuilder.createApi(TopUpBalanceApi::class.java))
}

/*
 * Builds the push token objects: the Retrofit-style API from the shared factory, the list of token
 * sources, and the PushTokenProvider that joins them with the API, system info, auth, app config
 * and storage. The provider receives the sources in the order that provideSources lists them.
 */
package ru.mibetec.push_token

import android.content.Context
import buildinfo.SystemInfo
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.source.FirebasePushTokenSource
import ru.mibetec.push_token.source.HuaweiPushTokenSource
import ru.mibetec.push_token.source.PushTokenSource

class PushTokenModule {

    fun providePushTokenApi(apiBuilder: ApiFactory): PushTokenApi =
        apiBuilder.createApi(PushTokenApi::class.java)

    fun providePushTokenProvider(
        sources: List<@JvmSuppressWildcards PushTokenSource>,
        api: PushTokenApi,
        systemInfo: SystemInfo,
        authProvider: AuthProviderContract,
        appconfigProvider: AppConfigRepository,
        storage: KeyValueStorage
    ): PushTokenManager {
        return PushTokenProvider(
            sources,
            api,
            systemInfo,
            authProvider,
            appconfigProvider,
            storage.namespace("push_token")
        )
    }

    /**
     * Firebase is listed before Huawei.
     */
    fun provideSources(context: Context) = listOf<PushTokenSource>(
        FirebasePushTokenSource(),
        HuaweiPushTokenSource(context)
    )
}

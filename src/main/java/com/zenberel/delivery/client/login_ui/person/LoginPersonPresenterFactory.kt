/*
 * Builds a LoginPersonPresenter from the dependencies passed to create.
 */
package com.zenberel.delivery.client.login_ui.person

import di.BaseFactory
import phone.PhoneFormatUtils
import ru.mibetec.base.model.device_id.DeviceIdSource
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.push_token.PushTokenManager
import com.github.terrakok.cicerone.Router
import strings.StringProvider

class LoginPersonPresenterFactory : BaseFactory() {

    fun create(
        router: Router,
        screenFactoryContract: ScreenFactoryContract,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        phoneFormatUtils: PhoneFormatUtils,
        deviceIdProvider: DeviceIdSource,
        pushTokenProvider: PushTokenManager,
        firebaseConfigProvider: FirebaseConfigProviderContract
    ): LoginPersonPresenter =
        LoginPersonPresenter(
            router,
            screenFactoryContract,
            strings,
            authProvider,
            phoneFormatUtils,
            firebaseConfigProvider,
            deviceIdProvider,
            pushTokenProvider
        )
}

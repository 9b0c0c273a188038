/*
 * Builds a RestoreSessionPresenter from its dependencies and returns it as
 * RestoreSessionPresenterContract, so callers see only the contract; each create call makes a new
 * presenter.
 */
package com.zenberel.delivery.client.ui.restore_session

import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.model.initialization.Initializer
import device.DeviceId
import welcomeback.WelcomeBackProvider
import ru.mibetec.base.model.session.SessionProviderContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository

/**
 * Инкапсулиует создание сущности презентера
 */
class RestoreSessionPresenterFactory {

    fun create(
        startupInitializationProvider: Initializer,
        welcomeBackProvider: WelcomeBackProvider,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract,
        sessionProviderContract: SessionProviderContract,
        regionsProvider: RegionRepository,
        deviceId: DeviceId,
        storage: KeyValueStorage
    ): RestoreSessionPresenterContract {
        // create takes regionsProvider after sessionProviderContract, but the constructor expects
        // it right after appConfigProvider, so the arguments are reordered here by position; a
        // change to either order must keep the two in step.
        return RestoreSessionPresenter(
            startupInitializationProvider,
            welcomeBackProvider,
            appConfigProvider,
            regionsProvider,
            authProvider,
            sessionProviderContract,
            deviceId,
            storage
        )
    }
}

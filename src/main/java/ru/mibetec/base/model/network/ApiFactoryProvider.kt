/*
 * Exposes the internal ApiFactoryImpl through the public ApiFactory type. Each call creates a new
 * factory holding the given session provider, captcha manager, error handler, country and device
 * id, so separate callers get separate factories.
 */
package ru.mibetec.base.model.network

import app.state.CaptchaManager
import ru.mibetec.base.model.device_id.DeviceIdSource as DeviceId
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.SessionProviderContract as SessionProvider

class ApiFactoryProvider {

  fun createApiFactory(
    sessionProvider: SessionProvider,
    captchaManager: CaptchaManager,
    globalErrorHandler: GlobalApiErrorHandlerContract,
    country: Country,
    deviceId: DeviceId
  ): ApiFactory = ApiFactoryImpl(
    sessionProvider, captchaManager, globalErrorHandler, country, deviceId
  )
}

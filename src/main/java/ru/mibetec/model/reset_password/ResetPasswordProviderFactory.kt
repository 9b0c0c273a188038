/*
 * Builds the password-reset repository by taking a ResetPasswordApi implementation from the given
 * ApiFactory and wrapping it in the internal provider.
 */
package ru.mibetec.model.reset_password

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.reset_password.remote.ResetPasswordApi

/**
 * Фабрика для создания провайдера сброса пароля
 */
class ResetPasswordProviderFactory {

    fun create(apiBuilder: ApiFactory): ResetPasswordRepository {
        return ResetPasswordProvider(
            api = apiBuilder.createApi(ResetPasswordApi::class.java)
        )
    }
}

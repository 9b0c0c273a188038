/*
 * Builds the reset screen's view model through ViewModelCache.getOrCreate, keyed by the fragment's
 * uniqueId, from a lambda that receives the injected router, strings, phone formatter and both
 * repositories.
 */
package ru.mibetec.model.reset_password

import di.BaseFactory
import com.github.terrakok.cicerone.Router
import phone.PhoneFormatUtils
import ru.mibetec.client.model.auth.AuthProviderContract
import strings.StringProvider
import app.viewmodel.ViewModelCache

/**
 * Provides the view model of the password reset screen.
 */
class ResetPasswordPresentationModule : BaseFactory() {

    fun viewModel(
        fragment: ResetPasswordFragment,
        router: Router,
        strings: StringProvider,
        phoneFormatUtils: PhoneFormatUtils,
        resetPasswordProviderContract: ResetPasswordRepository,
        authProviderContract: AuthProviderContract
    ): ResetPasswordViewModel =
            ViewModelCache.getOrCreate(fragment.uniqueId) {
                // fragment.phone is read when this lambda runs, so it is empty if the fragment's
                // onCreate has not run yet.
                ResetPasswordViewModel(
                        router,
                        strings,
                        phoneFormatUtils,
                        fragment.phone,
                        resetPasswordProviderContract,
                        authProviderContract)
            }
}

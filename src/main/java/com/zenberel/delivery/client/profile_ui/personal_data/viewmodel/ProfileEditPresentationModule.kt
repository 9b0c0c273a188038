/*
 * Supplies the profile edit screen with a phone visual transformation and its view model. The view
 * model lookup is keyed by the fragment's unique id, so the fragment is used only for
 * identification and never reaches the view model itself.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import app.viewmodel.ViewModelCache
import com.zenberel.delivery.client.profile_ui.personal_data.view.PhoneVisualTransformation
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import di.BaseFactory
import phone.PhoneFormatProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import strings.StringProvider

class ProfileEditPresentationModule : BaseFactory() {
    /**
     * Wraps the provider's formatter in a new transformation on every call; this method keeps
     * nothing.
     */
    fun providePhoneFormatter(phoneFormatProvider: PhoneFormatProvider): PhoneVisualTransformation {
        return PhoneVisualTransformation(phoneFormatProvider.formatter)
    }

    fun provideViewModel(
        fragment: ProfileEditFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository
    ): ProfileEditViewModel {
        // Reuses the view model cached under the fragment's id, creating it on first access
        return ViewModelCache.getOrCreate(fragment.uniqueId) {
            // Built only inside the cache factory lambda, so these constructor arguments matter
            // only when no cached instance exists for the id.
            ProfileEditViewModel(strings, authProvider, appConfigProvider)
        }
    }
}

/*
 * Builds a RegistrationFlowPresenter for a RegistrationFlowFragment by combining injected services
 * with the router and launch values held by that fragment.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import di.BaseFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.CredentialsStorage
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import strings.StringProvider

class RegistrationFlowPresenterFactory : BaseFactory() {
    fun create(
        fragment: RegistrationFlowFragment,
        screenFactory: RegistrationRepository,
        authProvider: AuthProviderContract,
        credentialsStorage: CredentialsStorage,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        surveyProvider: SurveyProviderContract,
        strings: StringProvider
    ): RegistrationFlowPresenter {
        // The router comes from the fragment's component, so step screens open in that fragment's
        // navigation. The initial phone, custom title, subtitle and fromLogin flag are read from
        // the fragment when the presenter is created.
        return RegistrationFlowPresenter(
            fragment.component.router,
            screenFactory,
            authProvider,
            firebaseConfigProvider,
            appConfigProvider,
            surveyProvider,
            credentialsStorage,
            strings,
            fragment.initialPhone,
            fragment.customTitle,
            fragment.customSubtitle,
            fragment.fromLogin
        )
    }
}

/*
 * Builds PasswordPresenter for injection. The five services pass straight through. The coordinator
 * is not injected: it is found from the fragment through BaseFactory.getCoordinatorInterface, with
 * PasswordStepActions as the wanted type. Each call constructs a new presenter, and the fragment
 * serves only that lookup.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import di.BaseFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProviderContract
import strings.StringProvider

/** Builds the password step's presenter on the nearest PasswordStepActions coordinator. */
class PasswordPresenterFactory : BaseFactory() {
    fun providePresenter(
        fragment: PasswordFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        surveyProvider: SurveyProviderContract,
    ) = PasswordPresenter(
        getCoordinatorInterface(fragment, PasswordStepActions::class),
        strings, authProvider, appConfigProvider, firebaseConfigProvider, surveyProvider
    )
}

/*
 * Builds a PhonePresenter for a PhoneFragment by finding the PhoneStepActions coordinator above it
 * and passing the fragment's launch values through. The nearest parent fragment is tried first,
 * then the activity. If neither yields a coordinator, creation fails with an IllegalStateException
 * that names the fragment class.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import di.BaseFactory
import phone.PhoneFormatUtils
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import strings.StringProvider

internal class PhonePresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: PhoneFragment,
        strings: StringProvider,
        registrationProvider: AuthProviderContract,
        phoneFormatUtils: PhoneFormatUtils,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProviderContract: FirebaseConfigProviderContract
    ): PhonePresenter {
        // Walks up the parent fragments, preferring a parent's presenter over the parent itself; falls back to the activity
        val coordinator = generateSequence(fragment.parentFragment) { it.parentFragment }
            .mapNotNull {
                // createPresenter is called on every ancestor examined, but the lazy sequence
                // stops at the first one that yields a coordinator. Ancestors of other types give
                // null and are dropped by mapNotNull.
                val presenter = (it as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (it as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
                presenter as? PhoneStepActions ?: it as? PhoneStepActions
            }
            .firstOrNull() ?: (fragment.activity as? PhoneStepActions)
        ?: throw IllegalStateException(
            "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${PhoneStepActions::class.qualifiedName}"
        )

        // Only the coordinator and the injected services come from outside the fragment; the
        // title, subtitle, initial phone and fromLogin are read from the fragment itself.
        return PhonePresenter(
            strings = strings,
            coordinator = coordinator,
            authProvider = registrationProvider,
            appConfigProvider = appConfigProvider,
            phoneFormatUtils = phoneFormatUtils,
            initialPhone = fragment.initialPhone,
            customTitle = fragment.customTitle,
            customSubtitle = fragment.customSubtitle,
            fromLogin = fragment.fromLogin,
            firebaseConfigProvider = firebaseConfigProviderContract
        )
    }
}

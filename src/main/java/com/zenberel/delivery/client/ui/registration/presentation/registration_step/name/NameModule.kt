/*
 * Builds a NamePresenter for a NameFragment once it has found the NameStepContract that
 * coordinates the name step. The search walks up the fragment's parent chain, nearest ancestor
 * first. At each level it checks the presenter from the ancestor's createPresenter, then the
 * ancestor itself, and the first match ends the loop. If no ancestor matches, the hosting activity
 * is tried; failing that, an IllegalStateException naming the fragment class is thrown. The
 * coordinator found and the injected providers are passed straight to the presenter constructor.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import androidx.fragment.app.Fragment
import di.BaseFactory
import phone.PhoneFormatUtils
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigProvider
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyProvider
import strings.StringProvider

class NameModule : BaseFactory() {
    fun createPresenter(
        fragment: NameFragment,
        strings: StringProvider,
        registrationProvider: AuthProviderContract,
        phoneFormatUtils: PhoneFormatUtils,
        appConfigProvider: AppConfigProvider,
        surveyProvider: SurveyProvider,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        ): NamePresenter {

        var parentFragment: Fragment? = fragment.parentFragment
        var coordinatorFragment: NameStepContract? = null
        // searching parent fragments between parent fragment and flow fragment contains coordinator
        while (coordinatorFragment == null && parentFragment != null) {
            // Only ancestors that are BaseMoxyFragment or BaseMoxyBottomPanelFlowFragment yield a
            // presenter here; any other fragment gives null and can still match through its own
            // type below.
            val presenter =
                (parentFragment as? BaseMoxyFragment<*>)?.createPresenter()
                    ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            coordinatorFragment =
                when {
                    // At the same level, a presenter that implements the contract wins over the
                    // fragment itself.
                    presenter is NameStepContract -> {
                        presenter
                    }
                    parentFragment is NameStepContract -> {
                        parentFragment
                    }
                    else -> {
                        null
                    }
                }
            parentFragment = parentFragment.parentFragment
        }
        // If no parent fragment as coordinator then use activity as coordinator
        val coordinator: NameStepContract = coordinatorFragment
            ?: (fragment.activity as? NameStepContract)
            ?: throw IllegalStateException(
                "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${NameStepContract::class.simpleName}"
            )
        return NamePresenter(
            strings,
            coordinator,
            registrationProvider,
            phoneFormatUtils,
            appConfigProvider,
            surveyProvider,
            firebaseConfigProvider)
    }
}

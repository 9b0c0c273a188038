/*
 * Builds a PhoneConfirmationPresenter wired to the nearest object that implements
 * PhoneConfirmationActions. The search climbs parentFragment links, and at each level the
 * ancestor's Moxy presenter is tested before the ancestor fragment itself, so a matching presenter
 * wins over its own fragment. If no ancestor matches, the hosting activity must implement the
 * interface, or an IllegalStateException naming the fragment is thrown. The remaining arguments
 * pass to the presenter unchanged.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import androidx.fragment.app.Fragment

import di.BaseFactory

import strings.StringProvider

import phone.PhoneFormatUtils

import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.appconfig.AppConfigRepository

class PhoneConfirmationPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: PhoneConfirmationFragment,
        strings: StringProvider,
        registrationProvider: AuthProviderContract,
        otpRetriever: OtpRetriever,
        phoneFormatUtils: PhoneFormatUtils,
        appConfigProvider: AppConfigRepository
    ): PhoneConfirmationPresenter {
        // Walk up the fragment hierarchy looking for a coordinator, falling back to the activity
        var parent: Fragment? = fragment.parentFragment
        var coordinator: Any? = null
        while (true) {
            if (parent == null) {
                coordinator = fragment.activity as? PhoneConfirmationActions
                    ?: throw IllegalStateException(
                        "Fragment " + fragment.javaClass.simpleName +
                            " has no parent coordinator of " + PhoneConfirmationActions::class.simpleName
                    )
                break
            }
            // Only BaseMoxyFragment and BaseMoxyBottomPanelFlowFragment ancestors yield a
            // presenter here; other fragments are only checked directly below.
            val presenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is PhoneConfirmationActions) {
                coordinator = presenter
                break
            }
            if (parent is PhoneConfirmationActions) {
                coordinator = parent
                break
            }
            parent = parent.parentFragment
        }
        // Every break stores a PhoneConfirmationActions in coordinator, so this cast cannot fail.
        val actions = coordinator as PhoneConfirmationActions
        return PhoneConfirmationPresenter(strings, actions, registrationProvider, otpRetriever, phoneFormatUtils, appConfigProvider)
    }
}

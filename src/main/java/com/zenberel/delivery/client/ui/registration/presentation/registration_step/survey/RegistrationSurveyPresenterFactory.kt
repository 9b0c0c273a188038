/*
 * Finds the SurveyStepActions coordinator for a RegistrationSurveyFragment and builds its
 * presenter with it. Ancestors are checked nearest first through parentFragment, and each
 * ancestor's Moxy presenter is tested before the ancestor itself. If none matches, the activity
 * must implement SurveyStepActions, or an IllegalStateException is thrown.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import androidx.fragment.app.Fragment

import di.BaseFactory

import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

import strings.StringProvider

internal class RegistrationSurveyPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: RegistrationSurveyFragment,
        strings: StringProvider
    ): RegistrationSurveyPresenter {
        // Walk up the fragment hierarchy looking for a coordinator, falling back to the activity
        var parent: Fragment? = fragment.parentFragment
        var coordinator: Any? = null
        while (true) {
            if (parent == null) {
                coordinator = fragment.activity as? SurveyStepActions
                    ?: throw IllegalStateException(
                        "Fragment " + fragment.javaClass.simpleName +
                            " has no parent coordinator of " + SurveyStepActions::class.simpleName
                    )
                break
            }
            // Only BaseMoxyFragment and BaseMoxyBottomPanelFlowFragment ancestors expose a
            // presenter here; any other fragment is only checked directly.
            val presenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is SurveyStepActions) {
                coordinator = presenter
                break
            }
            if (parent is SurveyStepActions) {
                coordinator = parent
                break
            }
            parent = parent.parentFragment
        }
        // Each break leaves a SurveyStepActions in coordinator, so this cast always succeeds.
        val actions = coordinator as SurveyStepActions
        return RegistrationSurveyPresenter(strings, actions)
    }
}

/*
 * Builds an OnboardingOutroPresenter wired to a coordinator found by walking up from the fragment.
 * At each level of the parent-fragment chain, the loop first checks a presenter for
 * OnboardingOutroPresenterContract and then checks the fragment itself. That presenter is read
 * from a BaseMoxyFragment, or taken from createPresenter on a BaseMoxyBottomPanelFlowFragment.
 * When the chain runs out, the hosting activity must implement the contract, otherwise an
 * IllegalStateException is thrown.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import androidx.fragment.app.Fragment
import di.BaseFactory
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import services.AvailableServicesProvider

class OnboardingOutroPresenterFactory : BaseFactory() {
    fun createPresenter(
        fragment: OnboardingOutroFragment,
        strings: StringProvider,
        availableServicesProvider: AvailableServicesProvider,
    ): OnboardingOutroPresenter {
        var parentFragment: Fragment? = fragment.parentFragment
        var currentNestingLevel: Any? = parentFragment
        // Do while not found parent coordinator with a matching type
        while (true) {
            if (currentNestingLevel == null) {
                // Parent coordinator not found, look if the outro is hosted by the Activity
                currentNestingLevel = fragment.activity as? OnboardingOutroPresenterContract
                    ?: throw IllegalStateException(
                        "Fragment ${fragment::class.java.simpleName} has no parent coordinator " +
                            "of ${OnboardingOutroPresenterContract::class.qualifiedName}"
                    )
                break
            }
            val moxyFragment = currentNestingLevel as? BaseMoxyFragment<*>
            // For a bottom panel flow fragment, the presenter comes from a call to createPresenter
            // rather than from a stored property.
            val parentPresenter = moxyFragment?.presenter ?: run {
                val moxyBottomSheetFragment =
                    currentNestingLevel as? BaseMoxyBottomPanelFlowFragment<*>
                moxyBottomSheetFragment?.createPresenter()
            }
            // When both a parent presenter and its fragment implement the contract, the presenter
            // is the one used.
            if (parentPresenter is OnboardingOutroPresenterContract) {
                currentNestingLevel = parentPresenter
                break
            }
            if (currentNestingLevel is OnboardingOutroPresenterContract) {
                break
            }
            // Continue to the next parent
            parentFragment = parentFragment?.parentFragment
            currentNestingLevel = parentFragment
        }
        // The cast holds because each of the three breaks leaves currentNestingLevel set to an
        // implementation of the contract.
        return OnboardingOutroPresenter(
            coordinator = currentNestingLevel as OnboardingOutroPresenterContract,
            strings = strings,
            availableServicesProvider = availableServicesProvider,
        )
    }
}

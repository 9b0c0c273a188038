/*
 * Builds the intro presenter and wires it to whichever ancestor acts as its coordinator.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import androidx.fragment.app.Fragment
import di.BaseFactory
import strings.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment

class OnboardingIntroPresenterFactory : BaseFactory() {

    fun createPresenter(
        fragment: OnboardingIntroFragment,
        strings: StringProvider,
    ): OnboardingIntroPresenter {
        return OnboardingIntroPresenter(findCoordinator(fragment), strings)
    }

    /**
     * Walks up the parent chain. For each parent that is a Moxy fragment, it calls createPresenter
     * and takes the presenter if it implements the contract. Otherwise it takes the parent
     * fragment itself if that implements the contract, and otherwise it recurses to the
     * grandparent. When the chain runs out, the original fragment's activity is tried, and failing
     * that an IllegalStateException names the fragment and the contract. For example, an intro
     * fragment hosted in a fragment whose presenter implements the contract gets that presenter on
     * the first step.
     */
    private fun findCoordinator(
        fragment: Fragment,
        parentFragment: Fragment? = fragment.parentFragment
    ): OnboardingIntroPresenterContract {
        return when {
            parentFragment != null -> {
                when (parentFragment) {
                    is BaseMoxyFragment<*> -> parentFragment.createPresenter()
                    is BaseMoxyBottomPanelFlowFragment<*> -> parentFragment.createPresenter()
                    else -> null
                }.let { presenter ->
                    when (presenter) {
                        is OnboardingIntroPresenterContract -> presenter
                        else -> {
                            if (parentFragment is OnboardingIntroPresenterContract) parentFragment
                            else findCoordinator(fragment, parentFragment.parentFragment)
                        }
                    }
                }
            }
            fragment.activity is OnboardingIntroPresenterContract -> fragment.activity as OnboardingIntroPresenterContract
            else -> throw IllegalStateException(
                "Fragment ${fragment::class.java.simpleName} has no parent coordinator of " +
                    "${OnboardingIntroPresenterContract::class.qualifiedName}"
            )
        }
    }
}

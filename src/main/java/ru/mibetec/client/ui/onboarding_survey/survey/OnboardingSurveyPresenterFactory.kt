/*
 * Builds the survey presenter once a coordinator implementing OnboardingSurveyCallbacks is found.
 * The search climbs the fragment's parent chain. At each level it checks first the presenter that
 * the parent creates, then the parent fragment itself, and the first match wins. If no parent
 * matches, the hosting activity is tried. With no match at all, it throws IllegalStateException
 * naming the fragment class. The presenter also gets a Base64 decoder, a colour placeholder
 * formatter and the primary colour from the fragment's resources.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import codec.Base64Decoder
import com.zenberel.delivery.client.R
import di.BaseFactory
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.PlaceholderColorFormatter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.survey.SurveyProvider
import strings.StringProvider

class OnboardingSurveyPresenterFactory: BaseFactory() {

    fun createPresenter(
        fragment: OnboardingSurveyFragment,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        surveyProvider: SurveyProvider
    ): OnboardingSurveyPresenter {
        // Coordinator is looked up in parent presenters, parent fragments and finally the activity
        var parentFragment: Fragment? = fragment.parentFragment
        var callbacks: Any? = null
        while (parentFragment != null) {
            // Only BaseMoxyFragment and BaseMoxyBottomPanelFlowFragment parents are asked for a
            // presenter; any other parent gives null here and is checked only as a fragment.
            val coordinator = (parentFragment as? BaseMoxyFragment<*>)?.createPresenter()
                ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.createPresenter()
            if (coordinator is OnboardingSurveyCallbacks) {
                callbacks = coordinator
                break
            }
            if (parentFragment is OnboardingSurveyCallbacks) {
                callbacks = parentFragment
                break
            }
            parentFragment = parentFragment.parentFragment
        }

        if (callbacks == null) {
            val activityCallbacks = fragment.activity
            if (activityCallbacks is OnboardingSurveyCallbacks) {
                callbacks = activityCallbacks
            }
        }

        if (callbacks !is OnboardingSurveyCallbacks) {
            throw IllegalStateException(
                "Fragment ${fragment::class.java.simpleName} has no parent coordinator " +
                        "of ${OnboardingSurveyCallbacks::class.simpleName}"
            )
        } else {
            return OnboardingSurveyPresenter(
                coordinator = callbacks as OnboardingSurveyCallbacks,
                strings = strings,
                authProvider = authProvider,
                surveyProvider = surveyProvider,
                base64Decoder = Base64Decoder(),
                coloredStringReplacer = PlaceholderColorFormatter(),
                titleSubsitutionColor = ResourcesCompat.getColor(
                    fragment.requireContext().resources,
                    R.color.primary,
                    null
                )
            )
        }
    }
}

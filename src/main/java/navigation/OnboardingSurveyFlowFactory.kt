/*
 * Maps each stage of the onboarding survey flow (intro, questions, outro) to its screen for the
 * FlowNavigator. Each getter builds a new screen object on every call, so nothing is cached or
 * shared between them.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import ru.mibetec.client.ui.onboarding_survey.flow.FlowNavigator
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingIntroScreen
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroFragmentFactory
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyFragmentFactory

/** The onboarding survey's screens: intro, the questions, the outro with the services. */
class OnboardingSurveyFlowFactory : FlowNavigator {
    override fun getIntroScreen(): Screen = OnboardingIntroScreen()

    override fun getSurveyScreen(): Screen = OnboardingSurveyFragmentFactory()

    override fun getOutroScreen(): Screen = OnboardingOutroFragmentFactory()
}

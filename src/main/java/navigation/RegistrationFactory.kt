/*
 * Maps each RegistrationRepository hook to the screen of one registration step; every call builds
 * a new screen, so no state is kept between steps here.
 */
package navigation

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationRepository
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragmentFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneScreen
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragmentFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The registration flow's steps: phone, its SMS code, password, survey, name. */
class RegistrationFactory : RegistrationRepository {
    /**
     * The phone step receives the first name, last name, reference and promocode flag, all
     * nullable, unchanged.
     */
    override fun register(firstName: String?, lastName: String?, reference: String?, promocode: Boolean?): Screen =
        PhoneScreen(firstName, lastName, reference, promocode)

    /**
     * Returns the step that confirms the phone by SMS code.
     */
    override fun loadSurvey(): Screen = PhoneConfirmationFragmentFactory()

    /**
     * Returns the password step, creating PasswordFragment through newInstance.
     */
    override fun loadTerms(): Screen = FragmentScreen { PasswordFragment.newInstance() }

    /**
     * Returns the registration survey step.
     */
    override fun loadRegistrationOptions(): Screen = RegistrationSurveyFragmentFactory()

    /**
     * Returns the name step.
     */
    override fun loadSupportedCountries(): Screen = NameFragmentFactory()
}

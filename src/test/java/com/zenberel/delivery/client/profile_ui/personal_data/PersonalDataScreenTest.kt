/*
 * Starts the app through launch, opens ProfileActivity on its personal data fragment, and follows
 * the change-password click to the ServiceActivity it starts. passwordScreen returns the single
 * child fragment inside that activity's TrivialFlowFragment, and the first test checks that it is
 * a ResetPasswordFragment. The second test submits an easy password with the backend's latest
 * code, reads the password offered in the dialog that follows, submits it, then signs in with it
 * through AuthProvider. idle is called after each step so posted work settles before the next
 * lookup.
 */
package com.zenberel.delivery.client.profile_ui.personal_data

import android.content.Intent
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.service.ServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.client.model.auth.AuthProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.base.ui.trivial.TrivialFlowFragment
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.reset_password.ResetPasswordFragment

/** B14: Profile -> Personal data shows the form; its change-password button opens the password screen. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /** Profile -> Personal data, then its change-password button (shown to a person with a password): the screen it opens. */
    private fun passwordScreen(): Any {
        // launch starts the app on the StandIn backend; the profile activity is built after it.
        launch()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java)
            .putExtra(ProfileActivity.getFragmentTypeKey(), ProfileActivity.ProfileFragmentType.PERSONAL_DATA.ordinal)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        idle()
        // single() fails if the activity shows no edit fragment or more than one.
        val edit = profile.supportFragmentManager.fragments.filterIsInstance<ProfileEditFragment>().single()
        // The seed person has a password, so the stored user offers the change.
        assertTrue(edit.viewModel.currentState().changePasswordButtonState.isVisible)
        edit.viewModel.changePasswordClick()
        idle()

        // Robolectric starts no activities, so the intent is read from the shadow and the service
        // activity is built from it by hand.
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(ServiceActivity::class.java.name, next.component?.className)
        val service = Robolectric.buildActivity(ServiceActivity::class.java, next).setup().get()
        idle()
        // The password screen is nested: the flow fragment hosts it in its child fragment manager.
        return service.supportFragmentManager.fragments.filterIsInstance<TrivialFlowFragment>().single().childFragmentManager.fragments.single()
    }

    @Test
    fun personalDataOpensThePasswordChange() {
        assertTrue(passwordScreen() is ResetPasswordFragment)
    }

    /** B23: a too easy password gets the server's random one offered; that one is saved and signs in. */
    @Test
    fun tooEasyPasswordOffersARandomOneThatIsSaved() {
        val screen = passwordScreen() as ResetPasswordFragment
        // The code the backend last issued for the seed phone; the same code is used for both
        // submits.
        val code = standIn.backend.lastCode("919000000001")!!
        screen.viewModel.submit("aaaaaaaa", code)
        idle()
        val offer = (ShadowDialog.getLatestDialog() as DAlertDialog).findViewById<TextView>(R.id.titleView)!!.text.toString()
        // The offered password is whatever follows the last colon and space in the dialog's title,
        // so a title ending in ": xyz" gives xyz.
        val random = offer.substringAfterLast(": ")
        screen.viewModel.submit(random, code)
        idle()

        // The app's own auth contract, so the sign-in uses the same backend the screen used.
        val auth = AuthProvider.getContract()
        assertTrue(auth.loginWithPassword("919000000001", random).blockingGet() is AuthProviderContract.AuthResult.SuccessResult)
    }
}

package com.zenberel.delivery.client.ui.profile.flow

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.StandIn

/** B13: a signed-in person (or nobody) opens the main screen (orders tab first), then the profile tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /** The main screen as the launcher opens it, then a tap on its profile tab. */
    private fun profileTab(signedIn: Boolean): androidx.fragment.app.Fragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, launch(signedIn)).setup().get()
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_profile
        idle()
        val flow = main.supportFragmentManager.fragments.filterIsInstance<ProfileFlowFragment>().single()
        return flow.childFragmentManager.fragments.single()
    }

    @Test
    fun signedInTheTabShowsTheUsersProfile() {
        assertTrue(profileTab(signedIn = true) is ProfileFragment)
    }

    @Test
    fun signedOutTheTabOffersSignIn() {
        assertTrue(profileTab(signedIn = false) is UnauthorizedProfileFragment)
    }
}

package com.zenberel.delivery.client.ui.profile.flow

import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/** B13: a signed-in person (or nobody) opens the main screen (orders tab first), then the profile tab: the person's name and a worded button for each action. */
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
        OrdersTab.layOut(main)
        val flow = main.supportFragmentManager.fragments.filterIsInstance<ProfileFlowFragment>().single()
        return flow.childFragmentManager.fragments.single()
    }

    private fun androidx.fragment.app.Fragment.word(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun signedInTheTabShowsTheUsersProfile() {
        val profile = profileTab(signedIn = true)
        assertTrue(profile is ProfileFragment)
        val title = profile.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!
        assertTrue("${title.title} ${title.height}", title.title.toString().startsWith("Asha") && title.height > 0)
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.retryButton)!!.visibility)
        assertEquals(profile.getString(R.string.profile_logout_button), profile.word(R.id.actionButton))
        assertEquals(profile.getString(R.string.profile_top_up_button), profile.word(R.id.balanceAddButton))
    }

    @Test
    fun signedOutTheTabOffersSignIn() {
        val profile = profileTab(signedIn = false)
        assertTrue(profile is UnauthorizedProfileFragment)
        assertEquals(profile.getString(R.string.profile_login_button), profile.word(R.id.cancelButton))
        assertEquals(profile.getString(R.string.profile_register_button), profile.word(R.id.submitButton))
    }
}

/*
 * Drives the real MainActivity under Robolectric with the class-wide StandIn as backend. `launch`
 * signs in, or does not, and returns the intent the splash started, which then builds the main
 * screen. The test picks the profile tab through the bottom navigation and reads the single child
 * fragment of ProfileFlowFragment, either the signed-in or the signed-out profile. Checks cover
 * visible texts, laid-out sizes, and the activities started by taps, read from the shadow
 * activity's started-activity queue. `idle` and `OrdersTab.layOut` come between steps because
 * changes appear only after the main looper is drained and the views are measured.
 */
package com.zenberel.delivery.client.ui.profile.flow

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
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
        // setup runs create, start and resume on the activity built from the splash's intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch(signedIn)).setup().get()
        idle()
        // Setting selectedItemId runs the same selection handling as a tap; the next idle lets the
        // fragment change commit.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.action_profile
        idle()
        // Measuring and laying out the screen gives the later height checks real sizes.
        OrdersTab.layOut(main)
        // single() fails if there is not exactly one ProfileFlowFragment or one child fragment
        // under it.
        val flow = main.supportFragmentManager.fragments.filterIsInstance<ProfileFlowFragment>().single()
        return flow.childFragmentManager.fragments.single()
    }

    /**
     * Reads the text of a TextView in the fragment's view; the `!!` fails the test if the id is
     * missing.
     */
    private fun androidx.fragment.app.Fragment.word(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun signedInTheTabShowsTheUsersProfile() {
        val profile = profileTab(signedIn = true)
        assertTrue(profile is ProfileFragment)
        val title = profile.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)!!
        // "Asha" is the seed person that `launch` signs in by default. The failure message carries
        // the title and height.
        assertTrue("${title.title} ${title.height}", title.title.toString().startsWith("Asha") && title.height > 0)
        // A hidden retry button means the profile loaded without an error.
        assertEquals(View.GONE, profile.requireView().findViewById<View>(R.id.retryButton)!!.visibility)
        // Buttons are checked against the app's own string resources, not fixed words.
        assertEquals(profile.getString(R.string.profile_logout_button), profile.word(R.id.actionButton))
        assertEquals(profile.getString(R.string.profile_top_up_button), profile.word(R.id.balanceAddButton))
    }

    /** The balance shows with its amount, and its Top up button opens the top-up screen. */
    @Test
    fun signedInTheBalanceShowsAndTopUpOpensItsScreen() {
        val profile = profileTab(signedIn = true)
        val balance = profile.requireView().findViewById<TextView>(R.id.hintText)!!
        // "₹0" is the balance in the currency for Country.IN. The balance must also be shown and
        // have a height.
        assertTrue("the balance '${balance.text}' ${balance.height}", balance.isShown && balance.text.toString() == "₹0" && balance.height > 0)
        val topUp = profile.requireView().findViewById<View>(R.id.balanceAddButton)!!
        assertTrue("the Top up button's size ${topUp.width}x${topUp.height}", topUp.isShown && topUp.width > 0 && topUp.height > 0)
        val shadow = shadowOf(profile.requireActivity())
        // Drains any activities started earlier, so the next entry in the queue is the one from
        // this tap.
        while (shadow.nextStartedActivity != null) Unit
        topUp.performClick()
        assertEquals(TopUpBalanceActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    /** The menu rows take the room under the header; personal data, notifications and payment methods each open their screen. */
    @Test
    fun signedInTheMenuRowsAreLaidOutAndOpenTheirScreens() {
        val profile = profileTab(signedIn = true)
        val list = profile.requireView().findViewById<RecyclerView>(R.id.list)!!
        // Lays out the whole window at 1080×2200 before each lookup, so the RecyclerView has
        // attached its rows as children. It then finds the only row whose leading text equals the
        // string; single() fails on none or on a duplicate.
        fun row(title: Int): View {
            // Laid out on a phone's screen, as tall as the menu's rows need.
            OrdersTab.layOut(profile.requireActivity().window.decorView, 1080, 2200)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.leadingText)!!.text.toString() == profile.getString(title) }
        }
        // Drains earlier started activities, taps the row, idles, and returns the intent the tap
        // started.
        fun opened(title: Int): Intent {
            val shadow = shadowOf(profile.requireActivity())
            while (shadow.nextStartedActivity != null) Unit
            row(title).performClick()
            idle()
            return shadow.nextStartedActivity
        }
        val personal = row(R.string.profile_personal_data)
        // personal.bottom ≤ list.height means the row fits inside the list rather than being cut
        // off.
        assertTrue("${list.height} ${personal.height}", list.height > 0 && personal.height > 0 && personal.bottom <= list.height)
        val arrow = personal.findViewById<android.widget.ImageView>(R.id.trailingIcon)!!.drawable
        // The trailing arrow must have a drawable with a non-zero intrinsic size.
        assertTrue("the row's arrow shows no image", arrow != null && arrow.intrinsicWidth > 0 && arrow.intrinsicHeight > 0)

        val personalData = opened(R.string.profile_personal_data)
        assertEquals(ProfileActivity::class.java.name, personalData.component!!.className)
        // The captured intent is used to build ProfileActivity, so the test checks which fragment
        // it really opens.
        val screen = Robolectric.buildActivity(ProfileActivity::class.java, personalData).setup().get()
        idle()
        assertTrue(screen.supportFragmentManager.fragments.single() is ProfileEditFragment)
        assertEquals(ClientNotificationSettingsActivity::class.java.name, opened(R.string.profile_notifications).component!!.className)
        assertEquals(PaymentMethodsProfileActivity::class.java.name, opened(R.string.profile_payment_methods).component!!.className)
    }

    @Test
    fun signedOutTheTabOffersSignIn() {
        // Signed out, the flow's child is the unauthorized fragment.
        val profile = profileTab(signedIn = false)
        assertTrue(profile is UnauthorizedProfileFragment)
        // On this screen the login label is on cancelButton and the register label is on
        // submitButton.
        assertEquals(profile.getString(R.string.profile_login_button), profile.word(R.id.cancelButton))
        assertEquals(profile.getString(R.string.profile_register_button), profile.word(R.id.submitButton))
    }
}

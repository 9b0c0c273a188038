/*
 * Starts the main activity signed in and opens the location permission prompt inside a wrap-height
 * bottom panel, the same way the order form does. It checks the prompt's title, taps allow and
 * expects the next started activity to be the system's app-details settings.
 */
package com.zenberel.delivery.client.ui.permission_dialog.location

import android.provider.Settings
import android.widget.TextView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.client.ui.orders_list.StandIn

/** E5: the location prompt, opened as the order form opens it, explains and sends the user to the app's settings. */
@RunWith(RobolectricTestRunner::class)
class LocationPromptTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun allowOpensTheAppsSettings() {
        // launch() supplies the intent the main activity is built with.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch()).setup().get()
        idle()
        TrivialBottomPanelFlowFragment.newInstance(
            { FragmentScreen { LocationPermissionFragment.newInstance(CallerType.ORDER_FORM) } },
            {}, TrivialBottomPanelFlowFragment.HeightMode.WRAP, true
        ).show(main.supportFragmentManager, "locationPermissionFragment")
        idle()
        val panel = main.supportFragmentManager.findFragmentByTag("locationPermissionFragment")!!
        val prompt = panel.childFragmentManager.fragments.filterIsInstance<LocationPermissionFragment>().single()
        assertEquals(main.getString(R.string.location_permission_title), prompt.requireView().findViewById<TextView>(R.id.permission_title)!!.text.toString())
        // Drains activities the main screen started on its own, so the next read sees only what
        // the allow button starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        prompt.requireView().findViewById<TextView>(R.id.permission_accept)!!.performClick()
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }
}

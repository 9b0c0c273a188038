/*
 * Drives the notification-settings screen under Robolectric against the StandIn backend. The test
 * starts the screen the way another activity would, builds it from the intent that start recorded,
 * and checks the order of its texts. It then turns the switch on, which opens a
 * WhiteLabelSignatureFragment somewhere in the fragment tree. A name typed and saved there must
 * reach the backend's edit-client request, and the switch must still be checked afterwards.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import app.res.StringIds
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment

/** B16: Profile -> notifications: the title reads first; switching the sender name on opens its chooser; the saved name is set on the server and the switch stays on. */
@RunWith(RobolectricTestRunner::class)
class ClientNotificationSettingsScreenTest {
    /**
     * Held as a JUnit class rule, so it is set up once before the class's tests and torn down
     * after them.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /**
     * Walks the fragment tree depth first, each fragment followed by its children's, so a fragment
     * nested inside another is found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theChosenSenderNameIsSavedOnTheServer() {
        launch()
        val profile = Robolectric.buildActivity(android.app.Activity::class.java).get()
        ClientNotificationSettingsActivity.start(profile)
        // start only records the intent on the plain activity's shadow; building the screen from
        // nextStartedActivity runs it with exactly the extras start put in.
        val activity = Robolectric.buildActivity(ClientNotificationSettingsActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        idle()
        val switch = activity.findViewById<CompoundButton>(R.id.switchView)!!
        // The screen's title reads first, then the switch's description.
        val screen = switch.parent as ViewGroup
        // Only the switch's siblings count, and empty texts are dropped, so the first two left
        // must be the title and then the description.
        val texts = (0 until screen.childCount).map { screen.getChildAt(it) }.filter { it !== switch }
            .filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }
        assertEquals(listOf(activity.getString(StringIds.notificationSettingsTitle), activity.getString(StringIds.whitelabelSwitchDescription)), texts.take(2))
        switch.performClick()
        idle()
        // single() fails the test unless exactly one chooser is in the tree after the click.
        val chooser = activity.supportFragmentManager.all().filterIsInstance<WhiteLabelSignatureFragment>().single().requireView()
        ru.mibetec.client.ui.orders_list.OrdersTab.layOut(chooser.rootView)
        val back = chooser.findViewById<android.widget.ImageView>(R.id.backButton)!!
        assertTrue("the back button's image ${back.drawable}, size ${back.width}x${back.height}", back.drawable != null && back.isShown && back.width > 0 && back.height > 0)
        // Replaces the field's whole content rather than appending, so no prefilled name is left
        // in it.
        chooser.findViewById<EditText>(R.id.whiteLabelEditText)!!.text.run { replace(0, length, "Asha Foods") }
        idle()
        chooser.findViewById<android.view.View>(R.id.saveButton)!!.performClick()
        idle()

        // The last edit-client request the backend recorded must carry the typed name as
        // sender_name_for_recipients.
        assertEquals("Asha Foods", standIn.backend.received("edit-client").last()["sender_name_for_recipients"].asString)
        assertTrue(switch.isChecked)
    }
}

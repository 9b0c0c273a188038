/*
 * Runs a country change from the region screen in Robolectric against the backend held by StandIn.
 * A bare Activity starts SelectRegionActivity, and the resulting intent is taken from
 * nextStartedActivity. The test taps the title to open the country list, taps the second row and
 * presses the dialog's first button, calling idle after each step so pending work runs. It then
 * checks the country kept by the app's country field and that the restart goes to PhoenixActivity
 * carrying one intent for MainActivity.
 */
package com.zenberel.delivery.client.ui.select_country

import android.content.Intent
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.processphoenix.PhoenixActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.flow.appField
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.client.ui.orders_list.StandIn

/** B2: Region -> country: the confirmed country is stored and the process restart is handed MainActivity's root intent. */
@RunWith(RobolectricTestRunner::class)
class SelectCountryScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun aConfirmedCountryIsStoredAndTheProcessRestartsIntoTheMainScreen() {
        launch()
        // A plain Activity, never set up, serves only as something to start from; its shadow
        // records the intent that start produced.
        val profile = Robolectric.buildActivity(android.app.Activity::class.java).get()
        SelectRegionActivity.start(profile, false, true)
        val activity = Robolectric.buildActivity(SelectRegionActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        idle()
        activity.findViewById<android.view.View>(R.id.titleText)!!.performClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.itemList)!!
        // RecyclerView creates view holders only after measure and layout, so the list gets a
        // 1080x1920 frame before row 1 is looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The first child of buttonsContainer in the latest dialog is pressed as the confirming
        // button.
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.buttonsContainer)!!.getChildAt(0).performClick()
        idle()

        // The expected country is the first by English name among those with isGlobalAppAvailable,
        // leaving out IN.
        val chosen = Country.entries.filter { it.isGlobalAppAvailable && it != Country.IN }.minBy { it.countryNameEnglish }
        assertEquals(chosen, appField<CountryProviderContract>("country").selectedCountry)
        val rebirth = shadowOf(activity).nextStartedActivity
        assertEquals(PhoenixActivity::class.java.name, rebirth.component!!.className)
        // The restart carries its follow-up intents in the phoenix_restart_intents extra, and
        // single() requires exactly one.
        val next = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}

package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.analytics.events.AddressSuggestionEvents.UseContext
import ru.mibetec.model.brivavan.local.AddressSelection
import ru.mibetec.model.brivavan.local.AddressSelectionMode
import ru.mibetec.model.brivavan.local.AddressSelectionParameters
import ru.mibetec.model.region.RegionsProvider

/** D3: the address block's screen, opened as the block opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddressSelectionScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /**
     * The order of steps matters. The country flags must be set before the splash screen is built,
     * and the splash screen must have started its next activity before the region is changed.
     */
    private fun open(): Activity {
        // A returning user: the country was confirmed, so the launcher initializes the app.
        CountryProvider.getInstance().apply { selectedCountry = Country.IN; isCountrySelectionConfirmed = true }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen's next activity is only recorded by Robolectric, never launched. A
        // non-null value is taken as the sign that start-up has run.
        waitFor { shadowOf(splash).nextStartedActivity != null }
        // `blockingGet` makes the region change finish before the screen opens.
        RegionsProvider.obtain().changeCurrentRegion(1).blockingGet()
        val parameters = AddressSelectionParameters(
            null, null, null, null, null, null, null, null, 1, OrderFormType.STANDARD, UseContext.Create,
            AddressSelectionMode.TEXT_SEARCH, false, "filling-1",
        )
        // The parameters go in under the key "parameters", where the activity reads them when it
        // is created.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressSelectionActivity::class.java).putExtra("parameters", parameters)
        return Robolectric.buildActivity(AddressSelectionActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 1500 times. While the check is false, each round runs the main looper's queued
     * work and sleeps 20 ms, so the wait lasts about 30 seconds at most. It returns without
     * failing when time runs out; the assertions after it then report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(1500) { if (!check()) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
    }

    @Test
    fun typedTextListsTheStandInsSuggestionsAndTheTappedOneGoesBackWithItsPlace() {
        val activity = open()
        // Setting the text stands in for typing and triggers the search.
        activity.findViewById<EditText>(R.id.address_selection_address)!!.setText("Janpath")
        val list = activity.findViewById<RecyclerView>(R.id.address_selection_results)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Runs the main looper once more so the recycler can lay out a holder for position 0.
        // Without a laid-out holder, `findViewHolderForAdapterPosition` returns null.
        ShadowLooper.idleMainLooper()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1 Janpath", row.findViewById<TextView>(R.id.headerText)!!.text.toString())

        row.performClick()
        // Tapping a suggestion sets the result and finishes the activity; the test waits for the
        // finish before reading the result.
        waitFor { activity.isFinishing }
        val result = shadowOf(activity).resultIntent.getParcelableExtra<AddressSelection>("address_selection")!!
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1 Janpath, New Delhi", result.address)
    }

    @Test
    fun anAddressNoPlaceMatchesIsRefusedOnTheScreen() {
        val activity = open()
        activity.findViewById<EditText>(R.id.address_selection_address)!!.setText("Nowhere lane 99")
        // Lays out the window so the confirm button gets a real size for the check below.
        OrdersTab.layOut(activity.window.decorView)
        val confirm = activity.findViewById<TextView>(R.id.address_selection_confirm)!!
        // The button must have text, be shown and have a non-zero size, so a user could actually
        // press it.
        assertTrue("the confirm button's word '${confirm.text}', size ${confirm.width}x${confirm.height}", confirm.text.isNotBlank() && confirm.isShown && confirm.width > 0 && confirm.height > 0)
        confirm.performClick()
        val error = activity.findViewById<TextView>(R.id.address_selection_error)!!
        // The error text is set once the lookup fails; the test waits for that text.
        waitFor { error.text.isNotEmpty() }
        assertEquals(android.view.View.VISIBLE, error.visibility)
        // Still not finishing means the address was refused and no result was sent back.
        assertFalse(activity.isFinishing)
    }
}

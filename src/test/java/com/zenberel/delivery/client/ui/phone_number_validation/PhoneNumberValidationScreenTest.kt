package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.view.View
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.StandIn

/** B12: the order form's phone check for a new number: the stand-in's code typed in is verified on the server and the number goes back to the form. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberValidationScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun theSmsCodeValidatesTheNumberAndSignsIn() {
        launch(signedIn = false)
        val phone = "919000000777"
        val intent = PhoneNumberValidationActivity.createIntent(RuntimeEnvironment.getApplication(), phone, false)
        val activity = Robolectric.buildActivity(PhoneNumberValidationActivity::class.java, intent).setup().get()
        idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<PhoneNumberValidationFragment>().single()
        screen.requireView().findViewById<View>(R.id.descriptionText)!!.performClick()
        idle()
        // The code goes straight to the presenter instead of being typed into a field.
        screen.presenter.showPhoneNumber(standIn.backend.lastCode(phone)!!)
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The form reads the number back from the phone_number extra.
        assertEquals(phone, shadowOf(activity).resultIntent.getStringExtra("phone_number"))
        assertEquals(1, standIn.backend.received("verify-phone").size)
    }
}

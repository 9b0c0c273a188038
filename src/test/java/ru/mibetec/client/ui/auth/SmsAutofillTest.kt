/*
 * Drives the phone number validation screen under Robolectric. It launches signed out, opens
 * PhoneNumberValidationActivity for a number, clicks the description text, then posts an
 * SMS_RETRIEVED broadcast whose message carries the code the backend last issued for that number.
 * Success means the activity finished with RESULT_OK and the backend got exactly one verify-phone
 * request. The StandIn class rule is shared by every test in the class, while MainThreadViews
 * applies per test. The idle() calls between steps let queued main-thread work finish before the
 * next step reads state.
 */
package ru.mibetec.client.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.MainThreadViews
import ru.mibetec.client.ui.orders_list.StandIn

/** B10: the system's SMS_RETRIEVED broadcast reaches the app's receiver and fills the open code screen, which verifies the number. */
@RunWith(RobolectricTestRunner::class)
class SmsAutofillTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val views = MainThreadViews()

    @Test
    fun theRetrievedSmsFillsTheCodeAndTheNumberIsVerified() {
        launch(signedIn = false)
        val phone = "919000000778"
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PhoneNumberValidationActivity::class.java,
            PhoneNumberValidationActivity.createIntent(app, phone, false)).setup().get()
        idle()
        activity.supportFragmentManager.fragments.filterIsInstance<PhoneNumberValidationFragment>().single()
            .requireView().findViewById<View>(R.id.descriptionText)!!.performClick()
        idle()
        // EXTRA_STATUS set to RESULT_SUCCESS and the message extra are what the receiver reads.
        // The code comes from lastCode(phone), so it matches whatever the backend generated for
        // this number.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is ${standIn.backend.lastCode(phone)}. FA+9qCX9VSu"))
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, standIn.backend.received("verify-phone").size)
    }
}

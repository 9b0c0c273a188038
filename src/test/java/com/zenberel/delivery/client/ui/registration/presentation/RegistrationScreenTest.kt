/*
 * Drives the registration activity end to end on Robolectric against the StandIn backend. Every
 * test starts the app with ScreenDriver.startApp before it builds the activity from
 * RegistrationActivity.createIntent. It then works the steps through ScreenDriver's type, tap,
 * await and until calls. The happy path reads the SMS code straight from the backend and ends by
 * checking the activity's result. The other tests check the custom header texts and the server's
 * refusal of a registered phone.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.ScreenDriver
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** B9 as the app opens it (signed-out profile or orders -> Register): phone, the stand-in's SMS code, password, name; ends signed in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreenTest {
    /** Started before the App is made, so the app's API clients are built on the stand-in's address. */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /**
     * MainThreadViews is a per-test rule; the shared StandIn above serves every test in the class.
     */
    @get:Rule
    val views = MainThreadViews()

    @Test
    fun newPersonRegistersWithTheSmsCodeAndEndsSignedIn() {
        // The app is started before the activity is built, so the activity runs inside the started
        // app.
        ScreenDriver.startApp()
        val intent = RegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), fromLogin = false)
        // setup() takes the activity through create, start and resume, so its first step is on
        // screen before ScreenDriver looks for views.
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        val screen = ScreenDriver(activity)

        val nextImage = screen.await(R.id.registration_phone_next_icon) as ImageView
        // One pixel of the next icon is sampled while the phone field is still empty; this is the
        // value taken as the inactive look.
        val inactive = (nextImage.drawable as BitmapDrawable).bitmap.getPixel(28, 28)
        screen.type(R.id.registration_phone_field, "9000000077")
        // until keeps polling, so the test passes once that same pixel changes after the ten
        // digits are typed, which shows that the icon was redrawn.
        assertTrue(screen.until { (nextImage.drawable as BitmapDrawable).bitmap.getPixel(28, 28) != inactive })
        assertTrue(nextImage.drawable.intrinsicWidth > 0 && screen.texts(screen.await(R.id.registration_phone_next)).any { it.endsWith(":Next") })
        // After this tap the code field is filled with the code the backend last sent to the typed
        // number with 91 in front, so no SMS is read.
        screen.tap(R.id.registration_phone_next)
        (screen.await(R.id.registration_confirmation_code) as VerificationCodeView).code = standIn.backend.lastCode("919000000077")!!
        // The password step and then the name step are both driven through the same
        // registration_name_field and registration_name_next ids, so each is typed into and tapped
        // twice.
        screen.type(R.id.registration_name_field, "fresh2024")
        screen.tap(R.id.registration_name_next)
        screen.type(R.id.registration_name_field, "Ravi")
        screen.tap(R.id.registration_name_next)

        // Registration ends by finishing the activity, so the test waits for that before it reads
        // the result.
        assertTrue(screen.until { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result intent carries the name typed on the last step under the user_name extra.
        assertEquals("Ravi", shadowOf(activity).resultIntent.getStringExtra("user_name"))
    }

    @Test
    fun theCustomTitleAndSubtitleShowOnThePhoneStep() {
        ScreenDriver.startApp()
        // The custom title and subtitle are passed in the intent and must appear unchanged on the
        // phone step.
        val intent = RegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), customTitle = "Sign up for the promo", customSubtitle = "It takes a minute", fromLogin = false)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        val screen = ScreenDriver(activity)

        assertEquals("Sign up for the promo", (screen.await(R.id.registration_phone_title) as TextView).text.toString())
        assertEquals("It takes a minute", (screen.await(R.id.registration_phone_subtitle) as TextView).text.toString())
    }

    @Test
    fun aRegisteredPhoneIsRefusedWithTheServersTextForItsCode() {
        ScreenDriver.startApp()
        val intent = RegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), fromLogin = false)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        val screen = ScreenDriver(activity)

        // This number is one the backend already knows, so the server refuses it after next is
        // tapped.
        screen.type(R.id.registration_phone_field, "9000000001")
        screen.tap(R.id.registration_phone_next)

        // The screen's texts are passed as the failure message, so a failed wait prints everything
        // that was on screen.
        assertTrue(screen.texts().toString(), screen.until { screen.texts().any { it.endsWith(":This value is not allowed.") } })
    }
}

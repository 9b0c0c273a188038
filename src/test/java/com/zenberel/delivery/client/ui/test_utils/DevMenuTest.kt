/*
 * Launches the app, opens TestUtilsActivity and walks its entries by their visible text, checking
 * which fragment or activity each one leads to and what it changes. tap() finds the view showing a
 * text, climbs to its nearest clickable ancestor, clicks it and then idles. This lets a test name
 * an entry by label even when the text sits inside a larger clickable row. shown() treats the last
 * fragment in the activity's manager as the screen on top, so each assertion reads the screen the
 * preceding tap opened.
 */
package com.zenberel.delivery.client.ui.test_utils

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import com.zenberel.delivery.client.findByText
import buildinfo.AppConfig
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.custom_input_layout.CustomInputLayoutTestFragment
import com.zenberel.delivery.client.ui.test_utils.mintsifry.TestMintsifryFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment
import com.zenberel.delivery.client.ui.test_utils.test_notification.TestNotificationFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.ui.views.CustomTextInputLayout
import org.robolectric.RuntimeEnvironment
import com.zenberel.delivery.client.App
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.client.ui.orders_list.StandIn

/** H1-H7: the dev menu opens the config overrides, the API url choice, the test notification and its other test screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class DevMenuTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    private fun TestUtilsActivity.tap(text: String) {
        // The !! fails the test when no view shows the text.
        var view = window.decorView.findByText(text)!!
        // If nothing up the chain is clickable, the walk leaves the view tree and the cast throws.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun TestUtilsActivity.shown() = supportFragmentManager.fragments.last()

    @Test
    fun theDevMenuReachesItsScreens() {
        launch()
        val menu = Robolectric.buildActivity(TestUtilsActivity::class.java).setup().get()
        idle()
        menu.tap("Override configs")
        assertTrue(menu.shown() is OverrideConfigFragment)
        // Back pops the overrides screen so the next tap finds the menu list again.
        menu.onBackPressed()
        idle()
        menu.tap("API base url")
        assertTrue(menu.shown() is ApiUrlFragment)
        // Choosing the default entry rewrites the shared AppConfig override checked next.
        menu.tap("default")
        assertEquals("", AppConfig.apiUrlOverride)
        menu.tap("Show test notification")
        assertTrue(menu.shown() is TestNotificationFragment)
        // Robolectric's shadow of NotificationManager records what was posted; this tap must add
        // exactly one notification.
        menu.tap("SIGNIFICANT")
        val notifications = menu.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    /**
     * Shared start for the later tests: launch the app, build the menu and idle before returning
     * it.
     */
    private fun menu(): TestUtilsActivity {
        launch()
        return Robolectric.buildActivity(TestUtilsActivity::class.java).setup().get().also { idle() }
    }

    /** H2: a value typed on a config field's override sheet overrides the running config once applied. */
    @Test
    fun aValueTypedOnTheOverrideSheetOverridesTheConfig() {
        val menu = menu()
        menu.tap("Override configs")
        // One second of main-looper time lets the overrides list load and lay out before its rows
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Only rows currently attached as children are searched below, so the wanted entry has to
        // be among the laid-out rows.
        val list = menu.findViewById<RecyclerView>(R.id.listRecycler)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.frameText)!!.text.startsWith("asapEtaAvailability\n") }.performClick()
        idle()
        // A second pass so the override sheet, opened as a child DialogFragment, is showing before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The sheet is found by its tag in the overrides fragment's child manager; the cast fails
        // if it is not there.
        val sheet = (menu.shown() as OverrideConfigFragment).childFragmentManager.findFragmentByTag("OverrideValueFragment") as DialogFragment
        val view = sheet.dialog!!.window!!.decorView
        // The dialog's decor view is measured at 400 px wide and up to 3000 px tall, then laid out
        // at its measured height, so its children have sizes before the input and button are used.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 400, view.measuredHeight)
        view.findViewById<EditText>(R.id.textInput)!!.setText("always")
        view.findByText("Apply")!!.performClick()
        idle()
        // The running app's config answers the override.
        val config = App::class.java.getDeclaredField("firebaseConfig").apply { isAccessible = true }
            .get(RuntimeEnvironment.getApplication()) as FirebaseConfigProviderContract
        // The config was read from App's private field by reflection, so this check sees the
        // instance the running app uses; the typed text must come back unchanged as its value.
        assertEquals("always", config.asapEtaAvailability)
    }

    /** H5: nothing in the list opens the certificate check; its component entry opens it on the bank's 3-DS page. */
    @Test
    fun theCertificateCheckLoadsTheBanksPage() {
        val menu = menu()
        menu.replaceFragment(TestMintsifryFragment(), true, false)
        idle()
        val page = menu.findViewById<WebView>(R.id.webToolbarWebView)!!
        // Robolectric's shadow records the last URL loaded; the page is requested as soon as the
        // fragment is shown, with no tap.
        assertEquals("https://3dsec.sberbank.ru/payment/webservices/merchant-ws?wsdl", shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)
    }

    /** H6: the input-layout demo shows its error from three characters on. */
    @Test
    fun theInputLayoutDemoShowsItsErrorByLength() {
        val menu = menu()
        menu.tap("Custom Input Layout tests")
        assertTrue(menu.shown() is CustomInputLayoutTestFragment)
        val layout = menu.findViewById<CustomTextInputLayout>(R.id.formSecondInputLayout)!!
        // Before any input, the layout shows its fixed error text.
        assertEquals("Some random error ааа", layout.error.toString())
        // Two characters are below the length that shows the error, so it clears.
        menu.findViewById<EditText>(R.id.formSecondInput)!!.setText("ab")
        assertNull(layout.error)
    }

    /** H7: in this debug build the required-update screen carries the way back to the dev menu. */
    @Test
    fun theRequiredUpdateScreenLeadsBackToTheDevMenu() {
        val menu = menu()
        menu.tap("Show Update Required")
        // Robolectric records started activities instead of launching them, so the update screen
        // is built from the intent the tap produced.
        val update = Robolectric.buildActivity(RequiredUpdateActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        idle()
        // The required-update icon doubles as the way back and is visible in this build.
        val devMenu = update.findViewById<View>(R.id.requiredUpdateIconImage)!!
        assertEquals(View.VISIBLE, devMenu.visibility)
        devMenu.performClick()
        // Its click starts the menu activity, read from the update screen's recorded intents.
        assertEquals(TestUtilsActivity::class.java.name, shadowOf(update).nextStartedActivity.component!!.className)
    }
}

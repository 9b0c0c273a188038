/*
 * Starts the app signed out, waits until the app's config repository holds a terms URL, then
 * builds AboutActivity and inspects its AboutFragment. It checks that the subtitle carries the
 * build's version name and that the back button and logo have drawables with a real size. It also
 * checks that tapping the terms button starts an ACTION_VIEW intent for the terms path. The wait
 * comes first so the terms URL is already in the config when the screen reads it.
 */
package com.zenberel.delivery.client.ui.about

import android.content.Intent
import android.widget.TextView
import buildinfo.AppConfig
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.flow.appField
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.profile.flow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.model.appconfig.AppConfigRepository

/** B18: Profile -> About shows the app's version; the terms open the server config's terms page. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun versionShownAndTermsOpen() {
        launch(signedIn = false)
        // appField reads the app's appConfig field by name, and waitFor retries until the server
        // config's terms URL is not empty.
        assertTrue(waitFor { appField<AppConfigRepository>("appConfig").serverConfigDao.eulaUrl.isNotEmpty() })
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        idle()
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single()
        assertTrue(screen.requireView().findViewById<TextView>(R.id.subtitleText)!!.text.contains(AppConfig.versionName))
        val back = screen.requireView().findViewById<android.widget.ImageButton>(R.id.imageButton)!!
        assertTrue("the back button shows no image", back.drawable != null)
        val logo = screen.requireView().findViewById<android.widget.ImageView>(R.id.logoView)!!.drawable
        // A drawable with zero intrinsic width or height draws nothing, so both must be positive.
        assertTrue("the logo shows no image", logo != null && logo.intrinsicWidth > 0 && logo.intrinsicHeight > 0)

        screen.requireView().findViewById<TextView>(R.id.eulaButton)!!.performClick()
        // The started intent is read from the activity's shadow, since Robolectric starts nothing.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.endsWith("/legal/terms"))
    }
}

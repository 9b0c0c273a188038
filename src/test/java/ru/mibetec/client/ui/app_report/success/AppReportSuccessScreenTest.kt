/*
 * Runs the report form end to end: opens the activity, picks the first topic from the dialog,
 * types a comment, submits, and waits for the success fragment. Its subtitle and title texts are
 * compared with string resources. Its close button must remove the fragment and finish the
 * activity.
 */
package ru.mibetec.client.ui.app_report.success

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.client.ui.app_report.AppReportStringIds
import ru.mibetec.client.ui.app_report.report.AppReportFragment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/** E7: a sent report opens the success screen with its texts; its close button leaves the report. */
@RunWith(RobolectricTestRunner::class)
class AppReportSuccessScreenTest {
    /**
     * The class rule keeps one backend for the whole class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun aSentReportShowsTheSuccessScreenWhoseCloseLeavesTheReport() {
        launch()
        val app = RuntimeEnvironment.getApplication()
        val activity = tab.open(AppReportActivity::class.java, android.content.Intent(app, AppReportActivity::class.java))
        val form = tab.waitFor(activity) { OrdersTab.fragments(activity).filterIsInstance<AppReportFragment>().firstOrNull()?.view }
        form.findViewById<View>(R.id.appReportTopicField)!!.performClick()
        tab.waitFor(activity) { ShadowDialog.getLatestDialog() }
        (ShadowDialog.getLatestDialog().findViewById<View>(R.id.itemCodeText)!!.parent.parent as ViewGroup).getChildAt(0).performClick()
        form.findViewById<TextView>(R.id.appReportComment)!!.text = "The app closes on start"
        form.findViewById<View>(R.id.appReportSubmitButton)!!.performClick()

        // The lambda is evaluated again on every poll and only counts a fragment that is still
        // added, so it turns null once the success screen is removed.
        val success = { OrdersTab.fragments(activity).filterIsInstance<AppReportSuccessFragment>().firstOrNull { it.isAdded }?.view }
        val shown = tab.waitFor(activity) { success() }
        fun text(id: Int) = shown.findViewById<TextView>(id)!!
        assertEquals(app.getString(AppReportStringIds.reportHintString), text(R.id.appReportSuccessSubtitle).text.toString())
        assertEquals(app.getString(AppReportStringIds.reportRetryString), text(R.id.appReportSuccessTitle).text.toString())
        // A positive height shows the title was laid out, not just given its text.
        assertTrue(text(R.id.appReportSuccessTitle).height > 0)
        shown.findViewById<View>(R.id.appReportSuccessClose)!!.performClick()
        // waitFor treats null as not done, so the lambda maps the removed state to true and the
        // still-present state to null.
        tab.waitFor(activity) { if (success() == null) true else null }
        assertTrue(activity.isFinishing)
    }
}

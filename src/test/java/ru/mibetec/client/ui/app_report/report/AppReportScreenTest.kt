/*
 * Opens the report activity through the orders tab rule on a class-wide backend and works the form
 * through its views. Submitting a blank comment with no topic must show both errors and send
 * nothing. Picking the second row of the topic dialog and typing text must then clear the comment
 * error and send topic 2 with that text.
 */
package ru.mibetec.client.ui.app_report.report

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import ru.mibetec.client.ui.app_report.AppReportStringIds
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn

/** E7 on the form itself, as the app opens it: a blank report is refused on screen; a picked topic and a text are sent. */
@RunWith(RobolectricTestRunner::class)
class AppReportScreenTest {
    /**
     * The StandIn is a class rule, so one backend serves every test in the class, while the tab
     * rule is created per test.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @get:Rule
    val tab = OrdersTab(standIn.backend)

    @Test
    fun aBlankReportIsRefusedAndAPickedTopicWithTextIsSubmitted() {
        launch()
        val app = RuntimeEnvironment.getApplication()
        val activity = tab.open(AppReportActivity::class.java, android.content.Intent(app, AppReportActivity::class.java))
        // The form's view exists only after its fragment is added, so the test waits for it
        // instead of reading it at once.
        val root = tab.waitFor(activity) { OrdersTab.fragments(activity).filterIsInstance<AppReportFragment>().firstOrNull()?.view }
        fun text(id: Int) = root.findViewById<TextView>(id)!!

        assertEquals(app.getString(AppReportStringIds.reportHintString), text(R.id.appReportTitle).text.toString())
        text(R.id.appReportComment).text = "   "
        text(R.id.appReportSubmitButton).performClick()
        assertEquals(View.VISIBLE, text(R.id.appReportTopicError).visibility)
        assertEquals(app.getString(AppReportStringIds.reportCancelString), text(R.id.appReportCommentError).text.toString())
        assertNull(standIn.backend.received("create-report").firstOrNull())

        root.findViewById<View>(R.id.appReportTopicField)!!.performClick()
        tab.waitFor(activity) { ShadowDialog.getLatestDialog() }
        // The rows container sits two levels above the first row's code text view, so its children
        // are the topic rows in list order.
        val rows = ShadowDialog.getLatestDialog().findViewById<View>(R.id.itemCodeText)!!.parent.parent as ViewGroup
        rows.getChildAt(1).performClick()
        assertEquals("Payment problem", text(R.id.appReportTopicText).text.toString())
        text(R.id.appReportComment).text = "The card is charged twice"
        assertEquals(View.GONE, text(R.id.appReportCommentError).visibility)
        text(R.id.appReportSubmitButton).performClick()
        // Sending is asynchronous; waitFor returns the first create-report request once the
        // backend has received it.
        val sent = tab.waitFor(activity) { standIn.backend.received("create-report").firstOrNull() }
        assertEquals(listOf(2L, "The card is charged twice"), listOf(sent["report_topic_id"].asLong, sent["description"].asString))
    }
}

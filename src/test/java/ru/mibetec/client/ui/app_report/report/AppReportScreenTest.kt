package ru.mibetec.client.ui.app_report.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.logging.AppReportRouter
import com.zenberel.delivery.client.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import environment.AndroidSystemInfo
import io.reactivex.Single
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.base.model.device_id.DeviceIdSource
import ru.mibetec.client.engagement.EngagementStandIn
import ru.mibetec.client.model.app_report.AppReportProviderFactory
import ru.mibetec.client.ui.app_report.AppReportFlowContract
import ru.mibetec.client.ui.app_report.AppReportStringIds

/** E7 on the form itself: a blank report is refused on screen; a picked topic and a text go to the flow. */
@RunWith(RobolectricTestRunner::class)
class AppReportScreenTest {
    private val stand = EngagementStandIn()

    class Host : Fragment(), HasAndroidInjector {
        var inject: (Any) -> Unit = {}
        override fun androidInjector() = AndroidInjector<Any> { inject(it) }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(requireContext()).apply { id = View.generateViewId() }
    }

    @After
    fun tearDown() = stand.stop()

    private fun idle(done: () -> Boolean = { false }) {
        repeat(200) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun aBlankReportIsRefusedAndAPickedTopicWithTextIsSubmitted() {
        var submitted: List<Any?>? = null
        val flow = object : AppReportFlowContract.AppReportSubmitListener {
            override fun onDismiss() {}
            override fun submitReport(topicId: Long, description: String, screenshotBase64: String?, logBase64: String?) {
                submitted = listOf(topicId, description)
            }
        }
        val model = AppReportProviderFactory().createProvider(stand.apis,
            AndroidSystemInfo(RuntimeEnvironment.getApplication(), DeviceIdSource { "report-screen-device" }))
        val log = object : AppReportRouter {
            override fun encodedLogFile(): Single<String> = Single.just("")
        }
        val presenter = AppReportPresenter(flow, stand.strings, model, log)
        val host = Host().apply {
            inject = { (it as AppReportFragment).presenterProvider = Provider { presenter } }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val screen = AppReportFragment.create()
        host.childFragmentManager.beginTransaction().add(host.requireView().id, screen).commitNow()
        val root = screen.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id)!!

        assertEquals(stand.context.getString(AppReportStringIds.reportHintString), text(R.id.appReportTitle).text.toString())
        text(R.id.appReportComment).text = "   "
        text(R.id.appReportSubmitButton).performClick()
        assertEquals(View.VISIBLE, text(R.id.appReportTopicError).visibility)
        assertEquals(stand.context.getString(AppReportStringIds.reportCancelString), text(R.id.appReportCommentError).text.toString())
        assertNull(submitted)

        root.findViewById<View>(R.id.appReportTopicField)!!.performClick()
        idle { ShadowDialog.getLatestDialog() != null }
        val rows = ShadowDialog.getLatestDialog().findViewById<View>(R.id.itemCodeText)!!.parent.parent as ViewGroup
        rows.getChildAt(1).performClick()
        assertEquals("Payment problem", text(R.id.appReportTopicText).text.toString())
        text(R.id.appReportComment).text = "The card is charged twice"
        assertEquals(View.GONE, text(R.id.appReportCommentError).visibility)
        text(R.id.appReportSubmitButton).performClick()
        idle { submitted != null }
        assertEquals(listOf(2L, "The card is charged twice"), submitted)
    }
}

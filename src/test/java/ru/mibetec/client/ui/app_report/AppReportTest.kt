/*
 * Runs the problem-report presenters against an EngagementStandIn backend. AppReportPresenter is
 * driven through topic, description, screenshot and submit calls. It talks to a proxy view that
 * records every call, and it hands the finished report to a flow listener. Sending to the server
 * is checked on its own through AppReportSubmitPresenter, which reports back by calling onNext or
 * onPrevious. Because both presenters work asynchronously, the tests poll with waitFor and idle
 * the main looper.
 */
package ru.mibetec.client.ui.app_report

import app.logging.AppReportRouter
import environment.AndroidSystemInfo
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.device_id.DeviceIdSource
import io.reactivex.Single
import java.lang.reflect.Proxy
import moxy.MvpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.mibetec.client.engagement.EngagementStandIn
import ru.mibetec.client.model.app_report.AppReportModel
import ru.mibetec.client.model.app_report.AppReportProviderFactory
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.app_report.report.AppReportView
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenter

/** E7: a problem report with its topic, text and log reaches the stand-in; an empty text is refused. */
@RunWith(RobolectricTestRunner::class)
class AppReportTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own EngagementStandIn, which
     * tearDown stops.
     */
    private val stand = EngagementStandIn()
    /**
     * The model is built on the backend's APIs, with a fixed device id, so reports go to that
     * backend.
     */
    private val model: AppReportModel = AppReportProviderFactory().createProvider(stand.apis,
        AndroidSystemInfo(RuntimeEnvironment.getApplication(), DeviceIdSource { "report-test-device" }))
    /**
     * The router returns its encoded log at once; the tests compare this exact string with what
     * reaches the flow and the server.
     */
    private val log = object : AppReportRouter {
        override fun encodedLogFile(): Single<String> = Single.just("bG9nIGxpbmU=")
    }
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The proxy answers hashCode and equals by identity itself, so the proxy view can be hashed
     * and compared. Every other method is recorded in calls with its name and arguments and
     * returns null.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppReportView::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            else -> { calls += m.name to args.orEmpty().toList(); null }
        }
    } as AppReportView

    @After
    fun tearDown() = stand.stop()

    /**
     * Each round checks the condition, then runs the main looper and sleeps 25 ms, for up to 200
     * rounds, about five seconds. If the condition never holds it returns quietly, and the asserts
     * after it fail instead.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(25) }
    }

    /** Runs the submit screen the flow opens for a report and tells whether it went on or back. */
    private fun send(topicId: Long, text: String, logBase64: String?): String {
        // An empty string means neither callback has run yet, which is what waitFor polls on.
        var outcome = ""
        val listener = object : AppReportFlowContract.AppReportNavigationListener {
            override fun onPrevious() { outcome = "failed" }
            override fun onNext() { outcome = "sent" }
        }
        // An empty MvpView is attached only so that the presenter starts; this test follows the
        // outcome through the listener.
        AppReportSubmitPresenter(listener, model, topicId, text, null, logBase64).attachView(object : MvpView {})
        waitFor { outcome.isNotEmpty() }
        return outcome
    }

    @Test
    fun theTypedReportWithItsLogReachesTheServer() {
        var submitted: List<Any?>? = null
        val flow = object : AppReportFlowContract.AppReportSubmitListener {
            override fun onDismiss() {}
            override fun submitReport(topicId: Long, description: String, screenshotBase64: String?, logBase64: String?) {
                submitted = listOf(topicId, description, logBase64)
            }
        }
        val presenter = AppReportPresenter(flow, stand.strings, model, log)
        presenter.attachView(view)
        presenter.topicClick()
        // The first argument of the last showTopicSelection call must be the backend's three topic
        // names, in order.
        assertEquals(listOf("App crashes", "Payment problem", "Other"), calls.last { it.first == "showTopicSelection" }.second[0])
        // Selecting index 1 gives topic id 2, as the assertion below shows: the second name in the
        // list maps to id 2.
        presenter.onTopicSelected(1)
        presenter.onDescriptionChanged("The card is charged twice")
        presenter.submitClick()
        // Submitting waits for the encoded log, so the flow listener is called later and the test
        // polls for it.
        waitFor { submitted != null }
        assertEquals(listOf(2L, "The card is charged twice", "bG9nIGxpbmU="), submitted)

        // AppReportPresenter only passes the report to the flow, so the same values are sent here
        // through the submit presenter.
        assertEquals("sent", send(2L, "The card is charged twice", "bG9nIGxpbmU="))
        // single() also checks that the backend received exactly one create-report request.
        val sent = stand.backend.received("create-report").single()
        assertEquals("The card is charged twice", sent["description"].asString)
        assertEquals(2L, sent["report_topic_id"].asLong)
        assertEquals("bG9nIGxpbmU=", sent["log"].asString)
    }

    @Test
    fun aLogThatCannotBeReadShowsAnErrorAndSubmitsNothing() {
        var submitted = false
        val flow = object : AppReportFlowContract.AppReportSubmitListener {
            override fun onDismiss() {}
            override fun submitReport(topicId: Long, description: String, screenshotBase64: String?, logBase64: String?) { submitted = true }
        }
        val unreadable = object : AppReportRouter {
            // Reading the log fails with an IOException, which the presenter has to turn into an
            // error on the view.
            override fun encodedLogFile(): Single<String> = Single.error(java.io.IOException("log unreadable"))
        }
        val presenter = AppReportPresenter(flow, stand.strings, model, unreadable)
        presenter.attachView(view)
        presenter.topicClick()
        presenter.onTopicSelected(1)
        presenter.onDescriptionChanged("The card is charged twice")
        presenter.submitClick()
        waitFor { calls.any { it.first == "showError" } }
        // The error has to carry the text the strings source holds for reportLegalString, passed
        // as its only argument.
        assertEquals(listOf(stand.strings.getString(AppReportStringIds.reportLegalString)), calls.last { it.first == "showError" }.second)
        assertTrue(!submitted)
    }

    @Test
    fun anEmptyTextOrNoTopicIsRefusedBeforeAnythingIsSent() {
        var submitted = false
        val flow = object : AppReportFlowContract.AppReportSubmitListener {
            override fun onDismiss() {}
            override fun submitReport(topicId: Long, description: String, screenshotBase64: String?, logBase64: String?) { submitted = true }
        }
        val presenter = AppReportPresenter(flow, stand.strings, model, log)
        presenter.attachView(view)
        // No topic is selected and the description is only spaces, so both errors are expected.
        presenter.onDescriptionChanged("   ")
        presenter.submitClick()
        // These checks come before any looper run, which shows that both errors are raised
        // synchronously in submitClick.
        assertTrue(calls.any { it.first == "showTopicError" })
        assertTrue(calls.any { it.first == "showCommentError" })
        // The looper is run once so that any work queued by the submit would have had the chance
        // to reach the flow or the backend.
        ShadowLooper.idleMainLooper()
        assertTrue(!submitted)
        assertNull(stand.backend.received("create-report").firstOrNull())
    }

    @Test
    fun anAttachedScreenshotIsShownAndARemovedOneIsHidden() {
        val flow = object : AppReportFlowContract.AppReportSubmitListener {
            override fun onDismiss() {}
            override fun submitReport(topicId: Long, description: String, screenshotBase64: String?, logBase64: String?) {}
        }
        val presenter = AppReportPresenter(flow, stand.strings, model, log)
        presenter.attachView(view)
        presenter.onScreenshotTaken("aW1hZ2U=")
        // Calls whose names start with "set" are skipped, so only the last show or hide call on
        // the preview counts.
        assertEquals("showScreenshotPreview", calls.last { it.first.endsWith("ScreenshotPreview") && !it.first.startsWith("set") }.first)
        presenter.onScreenshotRemoved()
        assertEquals("hideScreenshotPreview", calls.last { it.first.endsWith("ScreenshotPreview") && !it.first.startsWith("set") }.first)
        // After removal the presenter no longer holds the screenshot.
        assertNull(presenter.getScreenshot())
    }

    @Test
    fun aReportTheServerRefusesGoesBackToTheForm() {
        // Topic 99 with no log is refused by the backend, so the submit presenter calls onPrevious
        // and the outcome is "failed".
        assertEquals("failed", send(99L, "Something else", null))
    }
}

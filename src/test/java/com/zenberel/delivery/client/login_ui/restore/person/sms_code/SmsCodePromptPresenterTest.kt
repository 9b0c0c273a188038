/*
 * Exercises SmsCodePromptPresenter, which requests an SMS code from the auth of AccountStandIn and
 * signs in with the code typed into it. Time-based work runs on a TestScheduler installed as the
 * computation scheduler, so each step that starts delayed work is followed by settle() to move
 * that clock. The view logs the target length, errors and input errors. The coordinator counts
 * onResendClicked in `signedIn`. The OTP retriever never emits, so codes enter only through
 * onCodeChanged.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import com.zenberel.delivery.client.login_ui.AccountStandIn
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phone.PhoneFormatUtils
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerModule

/** B8/B10: a person signs in by the code sent by SMS; a wrong code is refused with the server's error and nobody is signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmsCodePromptPresenterTest {

    private val standIn = AccountStandIn()
    /** The resend countdown and the progress delays run on the computation scheduler; the test moves its clock. */
    private val clock = TestScheduler().also { s -> RxJavaPlugins.setComputationSchedulerHandler { s } }
    private val shown = mutableListOf<String>()
    /**
     * Counts onResendClicked calls on the coordinator. The tests expect 1 after a correct code and
     * 0 after a wrong one.
     */
    private var signedIn = 0

    private val view = object : SmsCodePromptView {
        override fun setTitle(title: String) = Unit
        override fun setSubtitle(subtitle: String) = Unit
        override fun setTargetCodeLength(length: Int) { shown += "length $length" }
        override fun showLoading() = Unit
        override fun hideLoading() = Unit
        override fun showErrorMessage(error: String) { shown += "error $error" }
        override fun showInputError(error: String) { shown += "input error $error" }
        override fun hideInputError() = Unit
        override fun enableResend() = Unit
        override fun disableResend() = Unit
        override fun setResendText(text: String) = Unit
        override fun enableSubmit() = Unit
        override fun disableSubmit() = Unit
        override fun clearCode() = Unit
        override fun setCode(code: String) = Unit
    }

    private val coordinator = object : SmsCodePromptActions {
        override fun onCodeEntered(code: String) = Unit
        override fun onRetryClicked() = Unit
        override fun onResendClicked() { signedIn++ }
        override fun onCloseClicked() = Unit
        // Completes without checking the code. Whether someone is signed in is read from
        // standIn.auth instead.
        override fun sendCode(code: String): Completable = Completable.complete()
        override fun isNetworkError(error: Throwable) = false
    }

    private val otp = object : OtpRetriever {
        override var token: String? = null
        override fun startSmsListening() = Unit
        override fun onSmsReceived(sms: String) = Unit
        override fun observeToken(): Observable<String> = Observable.never()
    }

    /**
     * Declared after clock, so the computation scheduler is already replaced when the presenter's
     * work is scheduled.
     */
    private val presenter = SmsCodePromptPresenter(
        standIn.auth, "919000000001", true, standIn.strings, coordinator, standIn.config,
        PhoneFormatUtils("91", listOf("+91 [00000] [00000]")), GlobalPushHandlerModule().provideGlobalPushHandler(), otp
    ).also { it.attachView(view) }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Moves the test clock two seconds. The tests take this as long enough for the delay after a
     * request or a code entry to run out.
     */
    private fun settle() = clock.advanceTimeBy(2, TimeUnit.SECONDS)

    @Test
    fun codeFromTheSmsSignsIn() {
        presenter.requestCode()
        settle()
        // Feeds in the code the backend issued for this phone. A log of only "length 4" means the
        // target length was 4 and no error was shown.
        presenter.onCodeChanged(standIn.backend.lastCode("919000000001")!!)
        settle()

        assertEquals(1, signedIn)
        assertEquals("919000000001", standIn.auth.getCurrentUser()!!.phone)
        assertEquals(listOf("length 4"), shown)
    }

    @Test
    fun wrongCodeIsRefused() {
        presenter.requestCode()
        settle()
        // "123" is shorter than the target length of four. The final assertion allows it to add
        // nothing to the log.
        presenter.onCodeChanged("123")
        // Chooses a four-digit code sure to differ from the issued one: "1111" if the backend
        // issued "0000", otherwise "0000".
        presenter.onCodeChanged(if (standIn.backend.lastCode("919000000001") == "0000") "1111" else "0000")
        settle()

        assertEquals(0, signedIn)
        assertNull(standIn.auth.getCurrentUser())
        // drop(1) skips the "length 4" entry, and exactly one server error must follow it. The
        // whole log is the failure message.
        assertTrue(shown.toString(), shown.drop(1).single().startsWith("error "))
    }
}

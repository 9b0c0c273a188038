/*
 * Shows that a held sign-in finishes once the captcha is passed. Three wrong-password logins
 * through AccountStandIn come first; a fourth, correct login is then held on a new thread. The
 * captcha manager's shared `state` subject emits a MethodCall for the held call. The test fetches
 * the captcha page and pushes Command.Pending to release it. The held login must then succeed and
 * leave the person signed in.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import app.state.CaptchaManager
import app.state.Command
import com.zenberel.delivery.client.login_ui.AccountStandIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.model.auth.AuthProviderContract.AuthResult

/** B11: after three wrong passwords a sign-in waits on the captcha; once its page is passed the held request is repeated and goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CaptchaFlowTest {

    private val standIn = AccountStandIn()
    /**
     * The captcha manager's shared provider; the test both reads its `state` and pushes into it.
     */
    private val captcha = CaptchaManager.getProvider()

    init {
        // The held request waits for the captcha with a timeout, which needs a clock that does not run in place.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun heldSignInGoesThroughAfterTheCaptchaPage() {
        // Each of the three wrong logins must give ErrorResult.
        repeat(3) { assertTrue(standIn.auth.loginWithPassword("919000000001", "nope").blockingGet() is AuthResult.ErrorResult) }

        // Runs on its own thread, so this thread can act on the captcha while the login waits;
        // test() subscribes at once.
        val held = standIn.auth.loginWithPassword("919000000001", "secret1").subscribeOn(Schedulers.newThread()).test()
        // Waits up to 10 s for the MethodCall command on the captcha state; its methodName is
        // checked at the end.
        val asked = captcha.state.filter { it is Command.MethodCall }.timeout(10, TimeUnit.SECONDS).blockingFirst() as Command.MethodCall
        val page = CaptchaProviderFactory().createCaptchaProvider(standIn.apis).requestCaptchaUrl().blockingGet()
        URL(page).readText()
        // Pending is pushed after the page is loaded, which lets the held login go on.
        captcha.state.onNext(Command.Pending)

        // The held login must complete within 10 s with SuccessResult.
        held.awaitDone(10, TimeUnit.SECONDS).assertValue { it is AuthResult.SuccessResult }
        assertEquals("login-person", asked.methodName)
        assertEquals("919000000001", standIn.auth.getCurrentUser()!!.phone)
    }
}

/*
 * Checks AndroidOtpRetriever against a subclassed SmsRetrieverClient that only counts start calls,
 * with an AccountStandIn supplying auth and config. The test subscribes to observeToken before
 * requesting a code, so every code the retriever emits lands in the test observer. It then feeds
 * two message bodies and reads token after each.
 */
package ru.mibetec.client.ui.auth

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.zenberel.delivery.client.login_ui.AccountStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.model.auth.AuthProviderContract

/** B10: asking for a code starts listening for the SMS; its code is filled in by the configured length, a message without one gives none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidOtpRetrieverTest {

    private val standIn = AccountStandIn()
    /**
     * Incremented by each startSmsRetriever call; one code request must bring it to exactly one.
     */
    private var listening = 0

    /** The Play services client is the device's; only its start call is answered here. */
    private val client = object : SmsRetrieverClient(RuntimeEnvironment.getApplication()) {
        override fun startSmsRetriever(): Task<Void> { listening++; return Tasks.forResult(null) }
        override fun startSmsUserConsent(sender: String?): Task<Void> = Tasks.forResult(null)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun codeRequestListensAndTheCodeOfTheSmsIsFilledIn() {
        val retriever = AndroidOtpRetriever(client, standIn.auth, standIn.config)
        val codes = retriever.observeToken().test()
        standIn.auth.requestSmsCode("919000000001", AuthProviderContract.SmsRequestSource.PERSON_LOGIN).blockingAwait()

        // Expected to yield 5831, while the two-digit 12 in the next body yields no code.
        retriever.onSmsReceived("<#> Your code is 5831 for sign-in. FA+9qCX9VSu")
        assertEquals("5831", retriever.token)
        // A body with no code sets token back to null and emits nothing, so the observer keeps
        // only 5831.
        retriever.onSmsReceived("Order 12 is on its way")

        assertNull(retriever.token)
        codes.assertValues("5831")
        assertEquals(1, listening)
    }
}

/*
 * Listens for verification SMS through the Play services SMS Retriever and turns each message into
 * a code. Every user emission from the auth provider restarts retrieval. Message text arrives
 * through onSmsReceived, called by the broadcast receiver. The first digit run of the configured
 * length is stored as the token and pushed to subscribers.
 */
package ru.mibetec.client.ui.auth

import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import io.reactivex.subjects.PublishSubject
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.appconfig.AppConfigRepository

class AndroidOtpRetriever(
    private val client: SmsRetrieverClient,
    private val authProvider: AuthProviderContract,
    appConfigProvider: AppConfigRepository,
) : OtpRetriever {

    /**
     * The code length is read once, at construction, so later config changes are not picked up
     * here.
     */
    private val codeLength = appConfigProvider.getClientConfigDao().verificationCodeLength
    /**
     * A PublishSubject emits only to current subscribers. A code that arrives before anyone
     * subscribes is missed by the stream but is still held in the token.
     */
    private val codeSubject = PublishSubject.create<String>()
    private val codeStream = codeSubject

    override var token: String? = null

    init {
        authProvider.observeUser().subscribe {
            startSmsListening()
        }
    }

    override fun startSmsListening() {
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            Log.d("OTP_DEBUG", "SmsRetriever started OK")
        }.addOnFailureListener {
            Log.e("OTP_DEBUG", "SmsRetriever failed to start", it)
        }
    }

    override fun onSmsReceived(sms: String) {
        val code = sms.extractCode(codeLength)
        if (code != null) {
            this.token = code
            codeSubject.onNext(code)
        } else {
            // When no code matches, the token is cleared and nothing is emitted.
            this.token = null
        }
    }

    override fun observeToken(): PublishSubject<String> = codeStream

    private fun String.extractCode(number: Int): String? {
        // With a length of 6, "Code 123456 expires" yields "123456". The pattern has no
        // boundaries, so the run "12345678" also yields "123456".
        val regex = Regex("(\\d{$number})")
        regex.apply {
            val result = find(this@extractCode)
            return result?.value
        }
    }
}

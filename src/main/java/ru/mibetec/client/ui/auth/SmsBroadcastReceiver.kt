/*
 * Receives SMS Retriever broadcasts and hands the message text of successful ones to the shared
 * OTP retriever. Its dependency is injected by dagger-android during super.onReceive.
 */
package ru.mibetec.client.ui.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import ru.mibetec.client.model.auth.OtpRetriever

class SmsBroadcastReceiver : DaggerBroadcastReceiver() {
    @Inject
    lateinit var otpRetriever: OtpRetriever

    override fun onReceive(context: Context, intent: Intent) {
        // This must come first because DaggerBroadcastReceiver injects fields here; reading
        // otpRetriever before it would throw for an uninitialized lateinit.
        super.onReceive(context, intent)
        Log.d("OTP_DEBUG", "SmsBroadcastReceiver onReceive: action=${intent.action}")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            // This code assumes extras are always present for this action; if they are missing,
            // the !! throws.
            val extras = intent.extras!!
            val status = extras[SmsRetriever.EXTRA_STATUS] as Status
            Log.d("OTP_DEBUG", "SmsBroadcastReceiver statusCode=${status.statusCode}")
            // Status codes other than SUCCESS and TIMEOUT are ignored without logging.
            when (status.statusCode) {
                // On success the message is forwarded only if it is a String; any other value is
                // dropped silently.
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE]
                    Log.d("OTP_DEBUG", "SmsBroadcastReceiver message received")
                    (message as? String)?.let { otpRetriever.onSmsReceived(it) }
                }
                CommonStatusCodes.TIMEOUT -> {
                    Log.d("OTP_DEBUG", "SmsRetriever TIMEOUT")
                }
            }
        }
    }
}

/*
 * Checks phone numbers through the auth API by requesting an SMS code, confirming a received code
 * and running quick registration. Each call builds a request object and delegates to AuthApi;
 * confirmCode and sendSmsCode drop the response and complete as Completables through
 * ignoreElement. A successful send stores the current device time and clears the OTP retriever, so
 * getServerTime returns that local time and not one from the server.
 */
package com.zenberel.delivery.client.model.phone_number_validation

import auth.request.PhoneVerificationRequest
import auth.request.QuickRegistrationRequest
import auth.request.VerificationCodeRequest
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.api.tasks.SendCodeTask.SmsRequestContext
import org.joda.time.DateTime
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.client.model.auth.remote.AuthApi

class PhoneNumberValidationProvider(
    apiBuilder: ApiFactory,
    private val otpRetriever: OtpRetriever,
) : PhoneNumberValidator {
    /**
     * The Gson used here serializes nulls, so null request fields are sent explicitly instead of
     * being omitted.
     */
    private val authApi: AuthApi =
        apiBuilder.createApi(
            AuthApi::class.java,
            gsonBuilder = GsonBuilder().serializeNulls()
        )
    private var lastCodeRequestTime: DateTime? = null
    /**
     * Null until a code is sent successfully or a time is set through setLastCodeRequestTime.
     */
    override fun getServerTime(): DateTime? = lastCodeRequestTime

    fun setLastCodeRequestTime(lastCodeRequestTime: DateTime?) {
        this.lastCodeRequestTime = lastCodeRequestTime
    }

    override fun confirmCode(phoneNumber: String, code: String) = authApi
        .verifyPhoneNumber(
            PhoneVerificationRequest(
                phoneNumber = phoneNumber,
                verificationCode = code
            )
        )
        .ignoreElement()

    override fun sendSmsCode(phoneNumber: String, type: SmsRequestContext) = authApi
        .requestVerificationCode(
            VerificationCodeRequest(phoneNumber, type.getName())
        )
        .doOnSuccess {
            // remember the time when the code was sent
            setLastCodeRequestTime(DateTime.now())
            otpRetriever.clear()
        }
        .ignoreElement()

    override fun validatePhoneNumber(phoneNumber: String) = authApi
        .quickRegistration(QuickRegistrationRequest(phoneNumber))
}

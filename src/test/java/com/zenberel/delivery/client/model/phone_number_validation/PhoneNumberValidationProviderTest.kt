/*
 * Builds the validator through PhoneNumberValidatorModule with an ApiFactory whose Retrofit points
 * at a local Backend. It then checks sending an SMS code, confirming it and silent registration.
 * setUp starts a fresh backend and tearDown stops it for each test. The OTP retriever starts with
 * token "1111", so a test can see the validator clear it.
 */
package com.zenberel.delivery.client.model.phone_number_validation

import backend.Backend
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.api.tasks.SendCodeTask.SmsRequestContext
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.client.model.auth.OtpRetriever

/** B12: the order form's phone check (code by SMS, its confirmation, silent registration) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberValidationProviderTest {

    private val backend = Backend()
    private val phone = "919000000077"
    private val otp = object : OtpRetriever {
        // Non-null at the start, and sending a code is expected to leave it null.
        override var token: String? = "1111"
        override fun startSmsListening() = Unit
        override fun onSmsReceived(sms: String) = Unit
        override fun observeToken(): Observable<String> = Observable.never()
    }
    private lateinit var validator: PhoneNumberValidator

    @Before
    fun setUp() {
        backend.start()
        val apiFactory = object : ApiFactory {
            // Ignores apiType, addInterceptors and tag. Every API is built against the backend URL
            // with the caller's Gson settings and the RxJava2 adapter.
            override fun <T : Any> createApi(api: Class<T>, apiType: ApiType, gsonBuilder: GsonBuilder, addInterceptors: Boolean, tag: String): T =
                Retrofit.Builder().baseUrl("${backend.url}/api/client/test/")
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(api)
        }
        validator = PhoneNumberValidatorModule().createPhoneNumberValidationProvider(apiFactory, otp)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun codeSentForTheOrderIsConfirmed() {
        validator.sendSmsCode(phone, SmsRequestContext.CREATE_ORDER).blockingAwait()

        // After the send, serverTime is filled in and the request records the context as
        // "create_order".
        assertNotNull(validator.serverTime)
        assertNull(otp.token)
        assertEquals("create_order", backend.received("send-verification-sms").last()["context"].asString)
        // A null result means the code was accepted. The wrong-code test below expects a non-null
        // value instead.
        assertNull(validator.confirmCode(phone, backend.lastCode(phone)!!).blockingGet())
    }

    @Test
    fun wrongCodeIsRefused() {
        validator.sendSmsCode(phone, SmsRequestContext.CREATE_ORDER).blockingAwait()

        assertNotNull(validator.confirmCode(phone, "0000-wrong").blockingGet())
    }

    @Test
    fun silentRegistrationMakesThePersonOnce() {
        // The first call registers the phone and is valid. A second call for the same phone is
        // not, because the person now exists.
        assertTrue(validator.validatePhoneNumber(phone).blockingGet().isValid)
        assertFalse(validator.validatePhoneNumber(phone).blockingGet().isValid)
    }
}

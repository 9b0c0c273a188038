/*
 * Talks to the backend through a Retrofit AuthApi with Gson conversion and RxJava2 adapters, under
 * a test client path. setUp starts the backend before the client is built, and tearDown stops it.
 * Each test blocks on its calls and checks either the decoded answers or the HTTP status of
 * refused requests.
 */
package ru.mibetec.client.model.auth

import auth.request.LoginPersonRequest
import auth.request.LoginStoreRequest
import auth.request.RegisterUserRequest
import auth.request.ValidateRegistrationParametersRequest
import auth.request.VerificationCodeRequest
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.client.model.auth.AuthProviderContract.SmsRequestSource
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.remote.AuthApi
import app.user.UserDto

/** B6, B7, B9: the auth API's requests and answers as the backend stand-in speaks them. */
@RunWith(RobolectricTestRunner::class)
class AuthApiTest {

    private val backend = Backend()
    private lateinit var api: AuthApi

    @Before
    fun setUp() {
        backend.start()
        // The base url ends in a slash, which Retrofit requires for its relative endpoint paths.
        api = Retrofit.Builder().baseUrl("${backend.url}/api/client/test/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(AuthApi::class.java)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun registrationWithTheSmsCodeThenPasswordLogin() {
        val phone = "919000000055"
        api.requestVerificationCode(VerificationCodeRequest(phone, SmsRequestSource.SIGNUP.sourceName)).blockingGet()
        // The code sent to this number is read back from the backend, so registration uses the
        // real code for this run.
        val registered = api.registerPerson(RegisterUserRequest(phone, backend.lastCode(phone), "pass1234", "Ravi", true)).blockingGet()
        assertTrue(registered.isSuccessful() && registered.newUser)

        // The login answer is wrapped in UserDto and then in User, so the checks run on the app's
        // own user model.
        val user = User(UserDto(api.loginPerson(LoginPersonRequest(phone, password = "pass1234")).blockingGet()))

        assertEquals(phone, user.phone)
        assertEquals("Ravi", user.name)
        assertTrue(user.hasPassword)
    }

    @Test
    fun wrongPasswordAndWrongStorePasswordAreRefused() {
        // runCatching keeps each failure, so both refusals can be checked; blockingGet rethrows
        // the Single's HttpException.
        val person = runCatching { api.loginPerson(LoginPersonRequest("919000000001", password = "nope")).blockingGet() }
        val store = runCatching { api.loginStore(LoginStoreRequest("store@shop.example", "nope")).blockingGet() }

        assertEquals(400, (person.exceptionOrNull() as HttpException).code())
        assertEquals(400, (store.exceptionOrNull() as HttpException).code())
        // The correct store password does log in, and the account it returns is not a person.
        assertFalse(api.loginStore(LoginStoreRequest("store@shop.example", "store123")).blockingGet().user.isPerson)
    }

    @Test
    fun emptyPhoneIsReportedOnThePhoneField() {
        // With a null phone, the answer carries the general invalid_parameters error plus required
        // on the phone field.
        val answer = api.validateRegistrationParameters(ValidateRegistrationParametersRequest(null, null, "Ravi", true)).blockingGet()

        assertEquals(listOf("invalid_parameters"), answer.errors)
        assertEquals(listOf("required"), answer.validationErrors!!.phoneErrors)
    }
}

/*
 * Drives the real registration presenters against AccountStandIn, without any screens. A
 * RegistrationFlowPresenter gets a new Router and a fake RegistrationRepository whose methods
 * record step labels. Each step presenter is attached to its own view object and fed input in
 * order: phone, SMS code, password unless OTP login is on, then name. The flow's closeView stores
 * its arguments in `closed`, and `register` polls the main looper until that happens. The name
 * step runs on the default io and main-looper schedulers, so `nameCalls` shows which thread each
 * of its view calls came on.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import app.survey.storage.SurveyAnswerDao
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.AccountStandIn
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameStepView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationView
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PhoneFormatUtils
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.client.ui.auth.AuthUiModule
import ru.mibetec.model.appconfig.AppConfigProvider
import ru.mibetec.model.remoteconfig.RemoteConfigFactory
import ru.mibetec.model.survey.SurveyProvider
import ru.mibetec.model.survey.remote.SurveyApi
import ru.mibetec.model.survey.storage.SurveyAnswerRecord

/** B9: a new person registers by phone, the SMS code the stand-in issued, a password and a name, and ends signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegistrationFlowTest {

    private val standIn = AccountStandIn()
    /**
     * Country code 91 with a 5+5 mask.
     */
    private val phones = PhoneFormatUtils("91", listOf("+91 [00000] [00000]"))
    /**
     * Step labels recorded by `screens`, in the order the flow asked for them.
     */
    private val steps = mutableListOf<String>()
    @Volatile private var closed: Pair<Boolean, String?>? = null
    /** The name step's view calls, each marked when it came off the main thread. */
    private val nameCalls = Collections.synchronizedList(mutableListOf<String>())
    /** Held here as the screen holds itself: Moxy keeps its attached views only weakly. */
    private lateinit var flowView: RegistrationFlowView

    /**
     * Each method appends a fixed label and returns a new empty Screen. The labels the tests
     * expect come from this pairing: register → "phone", loadSurvey → "confirmation", loadTerms →
     * "password", loadSupportedCountries → "name".
     */
    private val screens = object : RegistrationRepository {
        private fun step(name: String): Screen { steps += name; return object : Screen {} }
        override fun loadSurvey() = step("confirmation")
        override fun loadRegistrationOptions() = step("survey")
        override fun register(firstName: String?, lastName: String?, reference: String?, promocode: Boolean?) = step("phone")
        override fun loadSupportedCountries() = step("name")
        override fun loadTerms() = step("password")
    }

    /**
     * The answer store holds nothing: it lists no answers and ignores inserts and deletes.
     */
    private val surveys = SurveyProvider(standIn.apis.createApi(SurveyApi::class.java), object : SurveyAnswerDao() {
        override fun getAllAnswers() = emptyList<SurveyAnswerRecord>()
        override fun insertAnswers(answerRecords: List<SurveyAnswerRecord>) = Unit
        override fun deleteAll() = Unit
    }, standIn.auth)

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun newPersonRegistersWithTheSmsCodeAndAPassword() {
        register(otpLogin = false, phone = "+91 90000 00088")

        // Steps in the order the flow asked for them.
        assertEquals(listOf("phone", "confirmation", "password", "name"), steps)
        // closeView received requestSignIn = true and "Ravi" in its email parameter.
        assertEquals(true to "Ravi", closed)
        // The stored input, the button for the typed name and the result all reach the view on the main thread.
        assertEquals(listOf("setUserInput", "setFabButtonState ACTIVE", "setFabButtonState INACTIVE", "hideKeyboard"), nameCalls.toList())
        // The name was saved on the signed-in account.
        assertEquals("Ravi", standIn.auth.getCurrentUser()!!.name)
        // A later password login with the new password also succeeds.
        assertTrue(standIn.auth.loginWithPassword("919000000088", "fresh2024").blockingGet() is AuthProviderContract.AuthResult.SuccessResult)
    }

    @Test
    fun withOtpLoginThePasswordStepIsSkipped() {
        register(otpLogin = true, phone = "+91 90000 00089")

        // No "password" step when OTP login is on.
        assertEquals(listOf("phone", "confirmation", "name"), steps)
        // The stored phone is in digits only, with the country code.
        assertEquals("919000000089", standIn.auth.getCurrentUser()!!.phone)
    }

    /**
     * Runs the whole registration for one phone number, then waits for the flow to close.
     */
    private fun register(otpLogin: Boolean, phone: String) {
        // The flag is written to storage before the config provider is created from that storage.
        RemoteConfigFactory().createFieldStorage(standIn.storage).put("isLoginWithOtpEnabled", otpLogin)
        val remoteConfig = RemoteConfigFactory().run { createConfigProvider(standIn.storage, createFieldCustomizer(createFieldStorage(standIn.storage))) }
        // The app config is loaded before any presenter uses it.
        standIn.config.observeConfig().blockingGet()
        val flow = RegistrationFlowPresenter(
            Router(), screens, standIn.auth, remoteConfig, standIn.config, surveys,
            AuthUiModule().provideAuthLocalStorage(standIn.storage), standIn.strings, null, null, null, false
        )
        flowView = object : RegistrationFlowView {
            override fun showProgress() = Unit
            override fun closeView(requestSignIn: Boolean, email: String?) { closed = requestSignIn to email }
            override fun setStepsText(str: String) = Unit
            override fun hideProgress() = Unit
        }
        flow.attachView(flowView)

        // The phone is entered with the second argument true, then the button is tapped.
        PhonePresenter(standIn.strings, flow, standIn.auth, standIn.config, phones, null, null, null, false, remoteConfig).run {
            attachView(phoneView)
            onPhoneTextChanged(phone, true)
            onFabClicked()
        }
        PhoneConfirmationPresenter(standIn.strings, flow, standIn.auth, noSms, phones, standIn.config).run {
            attachView(confirmationView)
            onTextEntered(standIn.backend.lastCode(phone.filter { it.isDigit() })!!)
        }
        // Skipped for OTP login, which matches the shorter step list.
        if (!otpLogin) PasswordPresenter(flow, standIn.strings, standIn.auth, standIn.config, remoteConfig, surveys).run {
            attachView(passwordView)
            onTextChanged("fresh2024")
            onFabClicked()
        }
        // The name step on the app's own io pool and main looper, so a view call it delivers off the main thread is seen there.
        RxJavaPlugins.setIoSchedulerHandler(null)
        RxAndroidPlugins.setMainThreadSchedulerHandler(null)
        // The name presenter takes the config as an AppConfigProvider.
        NamePresenter(standIn.strings, flow, standIn.auth, phones, standIn.config as AppConfigProvider, surveys, remoteConfig).run {
            attachView(nameView)
            onTextChanged("Ravi")
            onFabClicked()
        }
        // The flow closes once the name step's request has come back.
        val until = System.currentTimeMillis() + 20_000
        while (closed == null && System.currentTimeMillis() < until) {
            // Draining the main looper delivers the results posted from the io pool.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Password view calls are accepted and ignored.
     */
    private val passwordView = object : PasswordView {
        override fun setPasswordInputVisibility(visible: Boolean) = Unit
        override fun showErrorMessage(message: String) = Unit
        override fun showInputError(message: String) = Unit
        override fun clearInputError() = Unit
        override fun setUserInput(input: String) = Unit
        override fun setFabButtonState(state: FabButtonState) = Unit
    }

    /**
     * token stays null and observeToken never emits, so the code reaches the presenter only
     * through onTextEntered.
     */
    private val noSms = object : OtpRetriever {
        override var token: String? = null
        override fun startSmsListening() = Unit
        override fun onSmsReceived(sms: String) = Unit
        override fun observeToken(): Observable<String> = Observable.never()
    }

    /**
     * Phone view calls are accepted and ignored.
     */
    private val phoneView = object : PhoneView {
        override fun setTitle(title: String) = Unit
        override fun setSubtitle(subtitle: String) = Unit
        override fun setFabButtonState(state: FabButtonState) = Unit
        override fun setUserInput(phoneNumber: String) = Unit
        override fun clearInputError() = Unit
        override fun inputError(error: String) = Unit
        override fun showPdfViewers(url: String, title: String, subject: String) = Unit
        override fun openPdf(url: String) = Unit
        override fun openExternalUrl(url: String) = Unit
        override fun showErrorMessage(message: String) = Unit
        override fun setEulaText(text: String) = Unit
    }

    /**
     * Confirmation view calls are accepted and ignored.
     */
    private val confirmationView = object : PhoneConfirmationView {
        override fun setBodyText(bodyText: String) = Unit
        override fun showErrorMessage(message: String) = Unit
        override fun showInputError(message: String) = Unit
        override fun setRequiredCodeLength(length: Int) = Unit
        override fun clearInputError() = Unit
        override fun setSendAgainText(text: String, remainingSeconds: Int) = Unit
        override fun setUserInput(input: String) = Unit
        override fun setFabButtonState(fabState: FabButtonState) = Unit
    }

    /**
     * Only hideKeyboard, setUserInput and setFabButtonState are recorded; the other calls do
     * nothing.
     */
    private val nameView = object : NameStepView {
        override fun showTitle(title: CharSequence) = Unit
        override fun preloadSuccessfulRegistrationImage(url: String) = Unit
        override fun showErrorMessage(message: String) = Unit
        override fun showInputError(text: String) = Unit
        override fun hideKeyboard() = called("hideKeyboard")
        override fun clearInputError() = Unit
        override fun setUserInput(text: String) = called("setUserInput")
        override fun setFabButtonState(state: FabButtonState) = called("setFabButtonState $state")
        override fun showDescription(description: CharSequence) = Unit
        // Adds "off the main thread" to the entry when the call did not run on the main looper, so
        // the expected list no longer matches.
        private fun called(call: String) {
            nameCalls += if (Looper.myLooper() == Looper.getMainLooper()) call else "$call off the main thread"
        }
    }
}

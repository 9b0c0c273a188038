/*
 * Drives ResetPasswordViewModel with a signed-in SignedInApis, a real repository and a
 * StatusFormatter over an empty translation list, so its password checks reach the Backend while
 * every account call is caught by a recording proxy. Each test attaches the model, feeds input,
 * then idles the main looper before reading currentState() or the collected effects. After each
 * test the model is destroyed before the Backend stops.
 */
package ru.mibetec.model.reset_password

import app.translations.StatusFormatter
import com.github.terrakok.cicerone.Cicerone
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import phone.PhoneFormatUtils
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.translations.Translations
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.SignedInApis
import localization.ResetPasswordStrings

/** B23: the change-password screen's model; the password is checked against the stand-in as it is typed. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordViewModelTest {

    private val apis = SignedInApis().signIn()
    private val app = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()

    /** The signed-in user's account calls; the rules tested here must not reach them. */
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, method, _ ->
        calls += method.name
        // Every AuthProviderContract method both records its name in calls and throws, so any
        // account call fails and still shows up in the final assertion.
        throw UnsupportedOperationException(method.name)
    } as AuthProviderContract

    private val vm = ResetPasswordViewModel(
        Cicerone.create().router,
        StatusFormatter(object : Translations {
            override val translations = emptyList<Translation>()
            // Reading translationsResource throws, so the formatter has to work from the empty
            // translations list alone.
            override val translationsResource: NetworkResource get() = throw UnsupportedOperationException()
        }, app, Locale.ENGLISH),
        PhoneFormatUtils("91", listOf("+91 [00000] [00000]")),
        "+919000000001",
        ResetPasswordProviderFactory().create(apis),
        auth,
    )

    @After
    fun stop() {
        vm.destroy()
        apis.backend.stop()
    }

    /**
     * Idles the main looper five times in a row, so tasks posted while earlier ones run are also
     * executed before the test reads state.
     */
    private fun idle() = repeat(5) { ShadowLooper.idleMainLooper() }

    @Test
    fun tooEasyPasswordIsFlaggedWhileTyping() {
        vm.attach()
        vm.onPasswordChanged("aaaaaaaa")
        idle()
        // The error is compared with the app's own string resource, so the check holds in any
        // translation of it.
        assertEquals(app.getString(ResetPasswordStrings.passwordTooEasy), vm.currentState().passwordError)

        vm.onPasswordChanged("Kx7#mQ2v9Lp")
        idle()
        // A password the server accepts clears the error to an empty string, not to null.
        assertEquals("", vm.currentState().passwordError)
    }

    @Test
    fun submitWithoutCodeAsksForTheCode() {
        val effects = mutableListOf<ResetPasswordViewModel.Effect>()
        // Collection is launched before attach and submit so that the effects they emit land in
        // the list.
        vm.launch { vm.effectsFlow.collect { effects += it } }
        vm.attach()

        vm.submit("Kx7#mQ2v9Lp", "")
        idle()

        val alert = (effects.single() as ResetPasswordViewModel.Effect.ShowAlert).alert
        assertEquals(app.getString(ResetPasswordStrings.enterCode), alert.title)
        // An empty calls list shows the missing code was caught before any AuthProviderContract
        // method ran.
        assertEquals(emptyList<String>(), calls)
    }
}

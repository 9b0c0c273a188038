/*
 * Builds a ProfileEditViewModel over the AccountStandIn after signing in and loading the config,
 * collects its effects into a list, and edits the personal data twice. The first submit leaves the
 * email empty and must fail validation without reaching the backend. The second adds an email and
 * must save both fields on the server and in the current user.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import com.zenberel.delivery.client.login_ui.AccountStandIn
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** B15: personal data over the stand-in: a person with a password must keep an email; the edited data is saved on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileEditViewModelTest {

    private val standIn = AccountStandIn()
    private val effects = mutableListOf<ProfileEditViewModel.Effect>()
    /**
     * Lazy, so the sign-in and config load run on first use inside the test; stop() also touches
     * vm, so it is built even in a test that never used it.
     */
    private val vm by lazy {
        standIn.auth.loginWithPassword("919000000001", "secret1").blockingGet()
        standIn.config.observeConfig().blockingGet()
        ProfileEditViewModel(standIn.strings, standIn.auth, standIn.config).also {
            // The view model serves as its own coroutine scope here, and each effect is appended
            // as it is emitted.
            it.launch { it.effectsFlow.collect { effect -> effects += effect } }
            it.attach()
        }
    }

    @After
    fun stop() {
        vm.destroy()
        standIn.stop()
    }

    /**
     * Drains the main looper up to 40 times with 50 ms pauses, about two seconds, and stops early
     * once any effect has arrived; a step that emits no effect waits the full time.
     */
    private fun idle() = repeat(40) {
        ShadowLooper.idleMainLooper()
        if (effects.isNotEmpty()) return
        Thread.sleep(50)
    }

    @Test
    fun anEmptyEmailIsRefusedThenTheEditedDataIsSaved() {
        vm.onLastNameChanged("Rao")
        vm.submitClick()
        idle()
        assertEquals(standIn.strings.getString(app.res.StringIds.invalidEmailError), vm.currentState().emailFieldState.error)
        // No edit-client request reached the backend, so validation stopped the submit before it
        // was sent.
        assertEquals(0, standIn.backend.received("edit-client").size)

        vm.onEmailChanged("asha@mail.example")
        vm.submitClick()
        idle()

        assertEquals(listOf(ProfileEditViewModel.Effect.ShowSuccessMessage(standIn.strings.getString(app.res.StringIds.profileSavedMessage))), effects)
        assertEquals("Rao", standIn.auth.getCurrentUser()!!.surname)
        assertEquals("asha@mail.example", standIn.auth.getCurrentUser()!!.email)
    }
}

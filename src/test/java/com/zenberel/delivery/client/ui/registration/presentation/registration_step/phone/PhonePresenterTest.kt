/*
 * Exercises PhonePresenter with no screen. It is wired to AccountStandIn's strings, auth, config
 * and storage, to hand-written PhoneStepActions and PhoneView objects, and to a PhoneFormatUtils
 * with prefix 91. The view appends each FAB state name, input error and message to shown in call
 * order, so each test can assert the exact sequence. steps keeps the requested code body in typed
 * and sets confirmationOpened when resetPhone is called. Each test calls onPhoneTextChanged and
 * then onFabClicked, and tearDown stops AccountStandIn.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import com.zenberel.delivery.client.login_ui.AccountStandIn
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phone.PhoneFormatUtils
import ru.mibetec.model.remoteconfig.FirebaseConfigProvider

/** B9, phone step: a new number is checked and gets its SMS code; an empty one is refused on the field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhonePresenterTest {

    private val standIn = AccountStandIn()
    /**
     * Ordered log of what the presenter showed: FAB state names as they are, errors prefixed
     * "error ", messages prefixed "message ".
     */
    private val shown = mutableListOf<String>()
    private var typed = ""
    private var confirmationOpened = false

    private val steps = object : PhoneStepActions {
        override fun getPhoneNumber(): String? = null
        override fun submitPhone() = Unit
        override fun setPhoneNumber(phone: String?) = Unit
        // fromAction delays the assignment until subscription, so typed changes only if the
        // presenter subscribes to the request.
        override fun requestVerificationCode(verificationCodeBody: String): Completable = Completable.fromAction { typed = verificationCodeBody }
        // Answers with the body last requested, which is empty until a request is made.
        override fun observeFabState(): Single<String> = Single.fromCallable { typed }
        // resetPhone is the only hook that records the flow moving on; the tests read it as the
        // confirmation step opening.
        override fun resetPhone() { confirmationOpened = true }
    }

    private val view = object : PhoneView {
        override fun setTitle(title: String) = Unit
        override fun setSubtitle(subtitle: String) = Unit
        override fun setFabButtonState(state: FabButtonState) { shown += state.name }
        override fun setUserInput(phoneNumber: String) = Unit
        override fun clearInputError() = Unit
        override fun inputError(error: String) { shown += "error $error" }
        override fun showPdfViewers(url: String, title: String, subject: String) = Unit
        override fun openPdf(url: String) = Unit
        override fun openExternalUrl(url: String) = Unit
        override fun showErrorMessage(message: String) { shown += "message $message" }
        override fun setEulaText(text: String) = Unit
    }

    /**
     * The view is attached at construction, so FAB states from the first onPhoneTextChanged
     * already land in shown.
     */
    private val presenter = PhonePresenter(
        standIn.strings, steps, standIn.auth, standIn.config, PhoneFormatUtils("91", listOf("+91 [00000] [00000]")),
        null, null, null, false, FirebaseConfigProvider(standIn.storage)
    ).also { it.attachView(view) }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun newNumberGetsItsCode() {
        presenter.onPhoneTextChanged("+91 90000 00077", true)
        presenter.onFabClicked()

        assertNotNull(standIn.backend.lastCode("919000000077"))
        // Trace: valid text gives ACTIVE, the click gives LOADING, and after the code is requested
        // the FAB goes back to INACTIVE.
        assertEquals(listOf("ACTIVE", "LOADING", "INACTIVE"), shown)
        assertEquals(true, confirmationOpened)
    }

    @Test
    fun emptyPhoneIsRefusedOnTheField() {
        presenter.onPhoneTextChanged("", false)
        presenter.onFabClicked()

        // Empty text gives INACTIVE, and the click still passes through LOADING before the field
        // error "required" and INACTIVE. resetPhone is never reached.
        assertEquals(listOf("INACTIVE", "LOADING", "error required", "INACTIVE"), shown)
        assertNull(standIn.backend.lastCode(""))
        assertEquals(false, confirmationOpened)
    }
}

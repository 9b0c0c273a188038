/*
 * Wraps Robolectric control of ComposeOrderActivity for the form tests. open signs in, waits for
 * the caller's readiness check, builds the activity from its own intent and waits for the address
 * and matter fields. Every other helper finds views by tag or fragments through the activity's
 * fragment managers, so open must come first and close must follow each test. An address pick is
 * answered by feeding a result to the activity's shadow. A payment pick drives the sheet's list by
 * scrolling and laying it out by hand.
 */
package com.zenberel.delivery.client.ui.orders.compose

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.findByText
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ComposeOrderPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ComposeOrderConfirmationFragment
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.brivavan.AddressSelectionType
import ru.mibetec.model.brivavan.local.AddressSelection
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin

/** Test support: the order form as MainActivity opens it (the stand-in runs), its views and blocks. */
class OrderFormDriver {
    /**
     * Set only in open; any member reading activity before then throws.
     */
    lateinit var controller: ActivityController<ComposeOrderActivity>
    val activity: ComposeOrderActivity get() = controller.get()

    /** Signs in and opens the form once [ready] holds (what the form reads at its start and the app fetches after sign-in). */
    fun open(phone: String = "919000000001", password: String = "secret1", ready: () -> Boolean = { true }): OrderFormDriver {
        launch(phone = phone, password = password)
        assertTrue(waitFor(ready))
        // Uses the activity's own intent factory with the NEW origin, so the form starts as a new
        // order.
        val intent = ComposeOrderActivity.getIntent(RuntimeEnvironment.getApplication(), ComposeOrderOrigin.NEW, null, null)
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(ComposeOrderActivity::class.java, intent).setup()
        // Waiting for both tagged fields means the form's blocks have attached.
        assertTrue(waitFor { view<EditText>("address1_address") != null && view<EditText>("matter") != null })
        return this
    }

    /** The screen is closed, so the form it shares and its pending location prompt are let go. */
    fun close() {
        activity.finish()
        // Called after finish, to take the controller through the rest of the lifecycle down to
        // destroy.
        controller.pause().stop().destroy()
    }

    fun waitFor(check: () -> Boolean): Boolean = com.zenberel.delivery.client.ui.profile.flow.waitFor(check)

    /**
     * Searches the whole decor view by tag and returns null when no view carries it.
     */
    fun <T : View> view(tag: String): T? = activity.window.decorView.findViewWithTag(tag)

    /**
     * single fails unless exactly one root fragment is attached.
     */
    fun root() = activity.supportFragmentManager.fragments.filterIsInstance<ComposeOrderRootFragment>().single()

    /**
     * Reified, so each block type can be filtered out of the root's child fragments.
     */
    inline fun <reified T> blocks(): List<T> = root().childFragmentManager.fragments.filterIsInstance<T>()

    /** The address screen the block opens answers with a place, as the user picks it there. */
    fun pickAddress(index: Int, address: String, latitude: Double, longitude: Double) {
        view<EditText>("address${index}_address")!!.performClick()
        // The activity start the click issued; its intent is reused when the result is delivered.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The selection carries the block's index and the place picked from a suggestion.
        val selection = AddressSelection(index, AddressSelectionType.GEO_SUGGESTION, address, location = GeoLocation(latitude, longitude))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("address_selection", selection))
        // The field must show the picked address, which confirms the result reached the block.
        assertTrue(waitFor { view<EditText>("address${index}_address")!!.text.toString() == address })
    }

    /** Submits once the stand-in has been asked to price the typed contents (and has had a moment to answer). */
    fun typeMatterAndSubmit(backend: Backend) {
        view<EditText>("matter")!!.text.run { replace(0, length, "Documents") }
        // Waits for a calculation of the typed matter; the result of this wait is not asserted.
        waitFor { backend.received("calculate-order").lastOrNull()?.get("matter")?.asString == "Documents" }
        // Seventy-five rounds of idling with a 20 ms sleep, about 1.5 s, give the backend's answer
        // time to reach the form before the submit.
        repeat(75) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        view<View>("submitButton")!!.performClick()
    }

    fun confirmation() = activity.supportFragmentManager.fragments.filterIsInstance<ComposeOrderConfirmationFragment>().firstOrNull()

    /** On the confirmation, once its create button shows its word, a tap on it; [before] runs first, with the confirmation shown. */
    fun createOnConfirmation(before: () -> Unit = {}) {
        // Looked up on each call, because the confirmation and its view appear only after the
        // submit is handled.
        val create = { confirmation()?.view?.findViewById<TextView>(R.id.compose_order_confirmation_retry) }
        assertTrue(waitFor { create()?.text?.isNotBlank() == true })
        // Runs while the confirmation is shown and before the create tap.
        before()
        create()!!.performClick()
    }

    /** Every fragment of the screen, the sheets and panels the blocks open included. */
    fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The payment block's sheet (a tap on the block opens it), once it shows. */
    fun paymentSheet(): View? = fragments().filterIsInstance<PaymentMethodSelectFragment>().firstOrNull()?.view

    /** The payment sheet's row with a [text], scrolled into its list as the user scrolls to it. */
    fun paymentRow(text: String): View? {
        // Null when the sheet or its list is not there yet.
        val list = paymentSheet()?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
        // Tries each adapter position in turn and returns the first row holding the text, or null
        // when none does.
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Measuring at the list's current size and laying it out binds a holder for the
            // position just scrolled to.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            // The holder is kept only if its subtree holds the text.
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findByText(text) != null }
        }
    }

    /** On the payment block's sheet, once its panel is open, a tap on the row with [text] (the list marks it) and on the sheet's button. */
    fun pickPayment(text: String) {
        blocks<ComposeOrderPaymentFragment>().single().requireView().findViewById<View>(R.id.payment_top_container)!!.performClick()
        // The row must exist and the sheet's panel must be fully expanded before tapping.
        assertTrue(waitFor { paymentRow(text) != null && paymentSheet()!!.findViewById<BottomPanel>(R.id.bottomPanel)!!.position == BottomPanel.Position.EXPANDED })
        paymentRow(text)!!.performClick()
        // A visible icon on the row shows the list has marked it as selected.
        assertTrue(waitFor { paymentRow(text)?.findViewById<View>(R.id.icon)?.visibility == View.VISIBLE })
        // The sheet's action button applies the selection.
        paymentSheet()!!.findViewById<View>(R.id.actionButton)!!.performClick()
    }
}

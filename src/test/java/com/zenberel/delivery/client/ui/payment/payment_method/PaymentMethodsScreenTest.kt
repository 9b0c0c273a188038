package com.zenberel.delivery.client.ui.payment.payment_method

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.res.StringIds
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card.AddBankCardItem
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodItem
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.top_up.TopUpStringIds
import ui.payment.methods.PaymentMethodsAdapter

/**
 * B19/B20: Profile -> Payment methods lists the server's methods (cash, the balance with its top-up, the payment
 * system) and the add-card row; adding a card opens the binding's explanation, and the binding page's end closes the
 * flow onto the list in one step.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    /** A tap on the list's add-card row: the binding flow opens over the list. */
    private fun addCard(activity: PaymentMethodsProfileActivity) {
        // RecyclerView creates its rows only during layout, so the add-card row can be found by
        // its tag only after this.
        ru.mibetec.client.ui.orders_list.OrdersTab.layOut(activity)
        // idle() afterwards lets the click's fragment transaction run before the caller looks for
        // the binding flow.
        activity.window.decorView.findViewWithTag<android.view.View>("addBankCard")!!.performClick()
        idle()
    }

    /**
     * Both the adapter cast and the items value are forced, so the method throws if either is
     * missing.
     */
    private fun items(activity: PaymentMethodsProfileActivity) =
        (activity.findViewById<RecyclerView>(R.id.list)!!.adapter as PaymentMethodsAdapter).items!!

    /** The explanation's proceed button, then the binding page run to its end: its web view finishes at the billing page's redirect. */
    private fun bindCard(activity: PaymentMethodsProfileActivity) {
        // There must be exactly one binding flow at this point; single() throws on none or on two.
        val flow = activity.supportFragmentManager.fragments.filterIsInstance<BankCardBindingFlowFragment>().single()
        flow.requireView().findViewById<android.view.View>(R.id.proceedButton)!!.performClick()
        idle()
        val page = flow.childFragmentManager.fragments.filterIsInstance<BankCardBindingWebFragment>().single()
        assertShownImage(page.requireView().findViewById(R.id.backButton)!!)
        val web = page.requireView().findViewById<android.view.ViewGroup>(R.id.webContainer)!!.getChildAt(0) as WebView
        val client = OkHttpClient.Builder().followRedirects(false).build()
        // Redirects are not followed, so the reply's Location header is the page's end address.
        // The use block closes the response.
        val end = client.newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute().use { it.header("Location")!! }
        // The shadow web view loads nothing itself, so the test tells its client that the end
        // address finished loading.
        shadowOf(web).webViewClient.onPageFinished(web, end)
        idle()
    }

    /** Laid out in its window, [button] shows an image with a size. */
    private fun assertShownImage(button: android.widget.ImageView) {
        ru.mibetec.client.ui.orders_list.OrdersTab.layOut(button.rootView)
        // The message puts the drawable and size into the failure, so a zero-sized or imageless
        // button is easy to see.
        assertTrue("the button's image ${button.drawable}, size ${button.width}x${button.height}", button.drawable != null && button.isShown && button.width > 0 && button.height > 0)
    }

    /** B20: a declined binding closes the flow onto the unchanged list; with the billing page succeeding the bound card is listed. */
    @Test
    fun theMethodsListOpensTheCardBindingThatEndsOnTheList() {
        launch()
        val activity = Robolectric.buildActivity(PaymentMethodsProfileActivity::class.java).setup().get()
        idle()
        // Cash, the legal-entity balance with its top-up label, the payment system and the
        // add-card row, in that order; the later comparisons reuse this list.
        val methods = listOf(
            PaymentMethodItem.Other(activity.getString(StringIds.cashTitle), ResourceIds.cashIcon),
            PaymentMethodItem.LegalEntity(activity.getString(StringIds.legalEntityTitle), ResourceIds.legalEntityIcon, "₹0", activity.getString(TopUpStringIds.topUpTitle)),
            PaymentMethodItem.Other("Payment system title Card", ResourceIds.defaultPaymentIcon),
            AddBankCardItem(activity.getString(StringIds.addBankCard)),
        )
        assertEquals(methods, items(activity))
        ru.mibetec.client.ui.orders_list.OrdersTab.layOut(activity)
        val back = activity.findViewById<android.view.View>(R.id.backButton)!!
        assertTrue("the back button's size ${back.width}x${back.height}", back.isShown && back.width > 0 && back.height > 0)
        // The activity hosts a single fragment; its root's progress bar must be hidden once the
        // list has loaded.
        val flowRoot = activity.supportFragmentManager.fragments.single().requireView() as android.view.ViewGroup
        assertEquals(android.view.View.GONE, (0 until flowRoot.childCount).map { flowRoot.getChildAt(it) }.single { it.id == R.id.progressBar }.visibility)
        addCard(activity)
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<BankCardBindingFlowFragment>().single()
        // The binding flow opens on its explanation step.
        assertTrue(binding.childFragmentManager.fragments.single() is BankCardBindingExplanationFragment)
        assertShownImage(binding.requireView().findViewById(R.id.closeButton)!!)

        // The billing side has not been told to succeed yet, so this binding ends with no card.
        bindCard(activity)
        assertEquals(listOf<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<BankCardBindingFlowFragment>())
        assertEquals(methods, items(activity))

        // From here on the billing side accepts the binding, so the second pass adds exactly one
        // card row.
        standIn.backend.paymentsSucceed()
        addCard(activity)
        bindCard(activity)
        assertEquals(listOf<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<BankCardBindingFlowFragment>())
        assertEquals(1, items(activity).filterIsInstance<PaymentMethodItem.BankCard>().size)
    }
}

package com.zenberel.delivery.client.ui.payment.payment_method

import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.res.StringIds
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodItem
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment
import ru.mibetec.client.ui.orders_list.StandIn
import ui.payment.methods.PaymentMethodsAdapter

/** B19/B20: Profile -> Payment methods lists the server's methods (cash here); adding a card opens the binding's explanation. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsScreenTest {
    companion object {
        /** Before the App starts, so its APIs are built on the stand-in. */
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    @Test
    fun theMethodsListOpensTheCardBinding() {
        launch()
        val activity = Robolectric.buildActivity(PaymentMethodsProfileActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        val items = (list.adapter as PaymentMethodsAdapter).items!!
        assertEquals(listOf(PaymentMethodItem.Other(activity.getString(StringIds.cashTitle), ResourceIds.cashIcon)), items)

        val screen = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<PaymentMethodsProfileFragment>().single()
        screen.presenter.onAddBankCardClick()
        idle()
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<BankCardBindingFlowFragment>().single()
        assertTrue(binding.childFragmentManager.fragments.single() is BankCardBindingExplanationFragment)
    }
}

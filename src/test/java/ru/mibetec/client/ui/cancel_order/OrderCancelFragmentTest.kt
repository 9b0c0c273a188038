package ru.mibetec.client.ui.cancel_order

import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.R
import core.AppContextHolder
import currency.input.CurrencyFormatProvider
import dagger.android.AndroidInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormatUtils
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.local.Order
import java.util.Locale

/** Injects the cancel panel's presenter through its own factory, over the backend stand-in. */
class CancelPanelApp : AppContextHolder() {
    override fun createComponent() = AndroidInjector<AppContextHolder> { }
    override fun onCreate() {}
    override fun androidInjector() = AndroidInjector<Any> { fragment ->
        val currency = object : CurrencyFormatProvider { override val formatter = IndiaCurrencyFormatUtils(Locale.US) }
        (fragment as OrderCancelFragment).presenterProvider = Provider {
            OrderCancelPresenterFactory().createPresenter(fragment, standIn.strings, standIn.orders, currency)
        }
    }

    companion object { lateinit var standIn: SignedInStandIn }
}

class CancelHostActivity : FragmentActivity(), OrderCancelListener {
    val events = mutableListOf<String>()
    override fun onConfirm() { events += "kept" }
    override fun onDismiss() { events += "failed" }
    override fun onLoadingChanged(loading: Boolean) { events += "canceled refund=$loading" }
}

/** C6: the cancel panel lists the order's reasons; a picked reason and OK cancel the order at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CancelPanelApp::class)
class OrderCancelFragmentTest {
    private val standIn = SignedInStandIn().also { CancelPanelApp.standIn = it }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun thePanelCancelsTheOrderWithThePickedReason() {
        val id = standIn.createOrder()
        val activity = Robolectric.buildActivity(CancelHostActivity::class.java).setup().get()
        val fragment = OrderCancelFragment.newInstance(id, true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val group = fragment.requireView().requireViewById<RadioGroup>(R.id.reasonsGroup)
        assertEquals(listOf("Changed my mind", "Waiting too long", "Wrong address"),
            (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() })
        group.check(group.getChildAt(1).id)
        fragment.requireView().requireViewById<Button>(R.id.okButton).performClick()

        assertEquals(listOf("canceled refund=true"), activity.events)
        assertEquals(Order.Status.CANCELED, standIn.orders.refreshOrder(Order.OrderId(id)).blockingGet().status)
    }
}

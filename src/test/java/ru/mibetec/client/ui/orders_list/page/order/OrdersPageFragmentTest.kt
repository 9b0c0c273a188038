package ru.mibetec.client.ui.orders_list.page.order

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.resources.OrdersScreenContract
import com.zenberel.delivery.client.R
import currency.input.CurrencyFormatProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale
import javax.inject.Provider
import maintenance.MaintenanceInteractor
import orderpage.OrderPageListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormatUtils
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.order.SignedInStandIn
import ru.mibetec.model.order.local.Order
import services.AvailableServicesProvider

/** An interface answering every call with false, 0, an empty text or null, unless [answer] knows the method. */
inline fun <reified T> quiet(crossinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        answer(method.name) ?: when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            CharSequence::class.java, String::class.java -> ""
            else -> null
        }
    } as T

/** Stands where the orders tabs stand: the page's parent, which hands the page its presenter. */
class PageHost : Fragment(), OrderPageListener, HasAndroidInjector {
    val events = mutableListOf<String>()
    override fun onPageShown(pageType: OrderPageType) { events += "shown $pageType" }
    override fun onPageHidden(pageType: OrderPageType) { events += "hidden $pageType" }
    override fun showOrders(items: List<Any>) { events += "loaded ${items.size}" }
    override fun expandAppBar() {}
    override fun androidInjector() = AndroidInjector<Any> { page ->
        page as OrdersPageFragment
        page.presenterProvider = Provider {
            OrdersPagePresenterFactory().createPresenter(config, quiet(), standIn.orders, standIn.strings, page, quiet(), quiet(), MaintenanceInteractor(config), currency,
                quiet(), quiet(), quiet(), quiet(), AvailableServicesProvider(quiet()), quiet())
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.fragmentContainer }

    companion object {
        lateinit var standIn: SignedInStandIn
        val currency = object : CurrencyFormatProvider { override val formatter = IndiaCurrencyFormatUtils(Locale.US) }
        val config = quiet<AppConfigRepository> {
            when (it) {
                "getClientConfigDao" -> AppClientConfig(Country.IN, emptyMap())
                "getServerConfigDao" -> standIn.config.serverConfigDao
                else -> null
            }
        }
    }
}

class OrdersHostActivity : FragmentActivity(), OrdersScreenContract.OrderEvents {
    val opened = mutableListOf<Long>()
    override fun onOrderOpened(order: Order) { opened += order.orderIdValue }
    override fun onOrderChanged(order: Order, originFrom: Int, isMultiSelect: Boolean) {}
    override fun onRefresh() {}
    override fun onOrderCopied(order: Order) {}
    override fun onFilterChanged(filter: ru.mibetec.model.order.local.RecipientPoint?) {}
    override fun onOrderIdSelected(orderId: Long?) {}
    override fun onFormTypeSelected(orderFormType: ru.mibetec.base.model.order.OrderFormType?) {}
}

/** C1: the completed-orders page lists the signed-in person's finished orders from the backend; a tap opens the order. */
@RunWith(RobolectricTestRunner::class)
class OrdersPageFragmentTest {
    private val standIn = SignedInStandIn().also { PageHost.standIn = it }

    @After
    fun tearDown() = standIn.stop()

    private val activity = Robolectric.buildActivity(OrdersHostActivity::class.java).setup().get()
    private val host = PageHost()

    /** Opens the page and lets the orders arrive from the backend (answered off the main thread) until [loaded]. */
    private fun openCompletedPage(loaded: () -> Boolean): OrdersPageFragment {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val page = OrdersPageFragment.newInstance(OrderPageType.COMPLETED)
        host.childFragmentManager.beginTransaction().add(R.id.fragmentContainer, page).commitNow()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loaded()) break
            Thread.sleep(100)
        }
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 480, 800)
        return page
    }

    @Test
    fun completedPageListsTheFinishedOrder() {
        val id = standIn.createOrder()
        standIn.backend.finishOrder(id)
        val recycler = openCompletedPage { "loaded 1" in host.events }.requireView().requireViewById<RecyclerView>(R.id.recycler)
        assertEquals(1, recycler.adapter!!.itemCount)
        val row = recycler.getChildAt(0)
        assertEquals("Pickup street 1", row.requireViewById<TextView>(R.id.firstAddressTextView).text.toString())
        assertEquals("Drop street 2", row.requireViewById<TextView>(R.id.secondAddressTextView).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the rows' tap throttle
        row.performClick()
        assertEquals(listOf(id), activity.opened)
    }

    @Test
    fun withNoFinishedOrdersThePageIsEmptyAndTellsTheTabs() {
        standIn.createOrder()
        val recycler = openCompletedPage { "hidden COMPLETED" in host.events }.requireView().requireViewById<RecyclerView>(R.id.recycler)
        assertEquals(0, recycler.adapter!!.itemCount)
        assertEquals("hidden COMPLETED", host.events.last())
    }
}

/*
 * Checks UnauthorizedOrdersV2ViewModel with interfaces built by quiet. Vehicle types come from a
 * NetworkResource whose load returns one van, and the remote config reports the new order page as
 * enabled. The coordinator logs each FormEvents call under a short label, so one list shows where
 * opening a service, the in-app links, an outside link and the new-order form are routed, in
 * order.
 */
package ru.mibetec.client.ui.orders_list.unauthorizedv2

import app.ui.resources.OrdersScreenContract
import com.github.terrakok.cicerone.Router
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.ui.orders_list.page.order.quiet
import ru.mibetec.model.order.TestStrings
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNewForMainPage
import services.AvailableServicesProvider

/** C2 (services page): signed out, the orders tab offers the main-page vehicle types; its links sign in, register or leave the app. */
@RunWith(RobolectricTestRunner::class)
class UnauthorizedOrdersV2ViewModelTest {
    private val calls = mutableListOf<String>()
    /**
     * The labels name what each FormEvents call means in this flow, as the expected log bears out:
     * onSubmit for login, onClear for registration, onTextChanged for an outside link.
     */
    private val coordinator = object : OrdersScreenContract.FormEvents {
        override fun onOrderIdSelected(orderId: Long?) { calls += "vehicle $orderId" }
        override fun onFormTypeSelected(orderFormType: OrderFormType?) { calls += "form $orderFormType" }
        override fun onTextChanged(originText: String) { calls += "open $originText" }
        override fun onSubmit() { calls += "login" }
        override fun onClear() { calls += "register" }
    }
    private val van = VehicleTypeNewForMainPage(7, "Van", "Up to 500 kg", null, false, listOf("van"), 500, 100, true, false, false, false, 0)
    /**
     * Only getSecondaryResource is answered, with a resource whose load returns Single.just of the
     * van list; every other call falls back to quiet's defaults.
     */
    private val vehicleTypes = quiet<VehicleFormTypeSource> { if (it == "getSecondaryResource") quiet<NetworkResource> { m -> if (m == "load") Single.just(listOf(van)) else null } else null }
    private val newOrderPage = quiet<FirebaseConfigProviderContract> { if (it == "isNewOrderPageEnabled") true else null }

    @Test
    fun servicesComeFromTheVehicleTypesAndLinksRoute() {
        // AvailableServicesProvider gets a quiet() instance with no answers, so all its calls
        // return defaults.
        val model = UnauthorizedOrdersV2ViewModel(Router(), TestStrings, coordinator, AvailableServicesProvider(quiet()), vehicleTypes, newOrderPage)
        model.attach()
        // State is read after attach(). The single service carries the van's name as title and its
        // 7 as groupId, a Long.
        val services = model.currentState().services!!
        assertEquals(listOf("Van" to 7L), services.map { it.title to it.groupId })

        model.openOrder(services[0].groupId!!)
        model.handleLink("/app-links/login")
        model.handleLink("/app-links/register")
        model.handleLink("https://example.test/terms")
        // openNewOrderForm passes no form type, hence "form null" at the end of the log.
        model.openNewOrderForm()
        assertEquals(listOf("vehicle 7", "login", "register", "open https://example.test/terms", "form null"), calls)
    }
}

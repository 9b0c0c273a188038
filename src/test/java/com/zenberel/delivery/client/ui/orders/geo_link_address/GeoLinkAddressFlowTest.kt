package com.zenberel.delivery.client.ui.orders.geo_link_address

import android.widget.EditText
import com.zenberel.delivery.client.ui.main.MainPath
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderActivity
import com.zenberel.delivery.client.ui.orders.compose.OrderFormDriver
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment
import com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeFragment
import com.zenberel.delivery.client.ui.profile.flow.appField
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.profile.flow.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.tariff_details.SyveViaStore
import ru.mibetec.client.ui.orders_list.StandIn
import storage.KeyValueStore

/** D4: the order form a geo link opens asks what the link's place is for, then which delivery type. */
@RunWith(RobolectricTestRunner::class)
class GeoLinkAddressFlowTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    private val form = OrderFormDriver()

    @After
    fun close() = form.close()

    /** The form MainActivity opens for a geo link (MainPath reads the link), the stand-in geocoding. */
    private fun openLink(link: String) {
        launch()
        // Waits until the app's syveVia store has items before the form is opened.
        assertTrue(waitFor { appField<SyveViaStore>("syveVia").items.isNotEmpty() })
        // Reads a private field by reflection; the chain below fails with NoSuchFieldException if
        // any of the three fields is renamed.
        fun field(of: Any, name: String) = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
        (field(field(field(RuntimeEnvironment.getApplication(), "firebaseConfig"), "fieldCustomizer"), "fieldStorage") as KeyValueStore)
            .put("shouldUseApiBasedGeocoder", true)
        // The link must parse as a create-order path, otherwise the cast throws.
        val params = (MainPath.fromLink(link) as MainPath.CreateOrder).params
        val intent = ComposeOrderActivity.getIntent(RuntimeEnvironment.getApplication(), ComposeOrderOrigin.NEW, null, params)
        form.controller = Robolectric.buildActivity(ComposeOrderActivity::class.java, intent).setup()
    }

    /**
     * Returns the first resumed fragment of type T, or null while no such fragment is resumed, so
     * a fragment leaving the stack stops matching.
     */
    private inline fun <reified T> shown() = form.fragments().filterIsInstance<T>().firstOrNull { (it as androidx.fragment.app.Fragment).isResumed }

    @Test
    fun theLinksPlaceBecomesThePickupOfTheChosenDeliveryType() {
        openLink("geo:28.6200,77.2190")
        assertTrue(form.waitFor { shown<AddressTypeFragment>()?.viewModel?.currentState()?.address == "1 Janpath, New Delhi" })
        // Picks the first place type on offer.
        shown<AddressTypeFragment>()!!.viewModel.onTypeSelected(0)

        assertTrue(form.waitFor { shown<DeliveryTypeFragment>()?.viewModel?.currentState()?.items?.isNotEmpty() == true })
        shown<DeliveryTypeFragment>()!!.viewModel.openOrderForm(OrderFormType.STANDARD, null)

        assertTrue(form.waitFor {
            // The geo-link flow must be gone, and the first address field of the standard form
            // must hold the geocoded address.
            form.fragments().none { it is GeoLinkAddressFragment } &&
                form.view<EditText>("address0_address")?.text?.toString() == "1 Janpath, New Delhi"
        })
    }

    @Test
    fun aPlaceTheGeocoderDoesNotKnowKeepsTheLinksCoordinatesAndBackLeavesTheFlow() {
        openLink("geo:10.0,10.0")
        assertTrue(form.waitFor { shown<AddressTypeFragment>()?.viewModel?.currentState()?.showLoader == false })
        // With no geocoder result, the address is the link's coordinates written as
        // "latitude,longitude".
        assertEquals("10.0,10.0", shown<AddressTypeFragment>()!!.viewModel.currentState().address)

        shown<AddressTypeFragment>()!!.viewModel.goBack()
        // Going back removes both the geo-link flow and its bottom-panel container.
        assertTrue(form.waitFor { form.fragments().none { it is GeoLinkAddressFragment || it is TrivialBottomPanelFlowFragment } })
    }
}

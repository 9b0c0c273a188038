package com.zenberel.delivery.client.ui.orders.compose

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.main.MainPath
import com.zenberel.delivery.client.ui.orders.geo_link_address.address.type.AddressTypeFragment
import com.zenberel.delivery.client.ui.orders.geo_link_address.delivery.type.DeliveryTypeFragment
import com.zenberel.delivery.client.ui.profile.flow.appField
import com.zenberel.delivery.client.ui.profile.flow.idle
import com.zenberel.delivery.client.ui.profile.flow.launch
import com.zenberel.delivery.client.ui.profile.flow.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.OrdersTab
import ru.mibetec.client.ui.orders_list.StandIn
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment
import ru.mibetec.client.ui.orders_list.page.order.available_service.AvailableServiceAdapter
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.client.ui.orders_list.unauthorizedv2.UnauthorizedOrdersV2Fragment
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import storage.KeyValueStore

/**
 * The other screens that read the order form redesign flag (`is_order_form_redesign_enabled`) list the
 * stand-in's vehicle types as their services with it on: the signed-in person's empty orders page and the
 * signed-out orders screen (both shown with `is_available_services_page_enabled` on), and a geo link's
 * delivery types.
 */
@RunWith(RobolectricTestRunner::class)
class RedesignFlagServicesTest {
    /**
     * The remote config values are passed as the strings "true". `services` is both the expected
     * count that the waits poll for and, in order, the list the first test compares against.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn {
            remoteConfig("is_order_form_redesign_enabled", "true")
            remoteConfig("is_available_services_page_enabled", "true")
        }

        /** The stand-in's vehicle types (data/catalogue.json). */
        val services = listOf("bike", "car", "truck")
    }

    /**
     * The rule takes its backend from the class rule, so it relies on `standIn` already being
     * built before each test starts.
     */
    @get:Rule
    val tab = OrdersTab(standIn.backend)

    /**
     * Walks the tree depth first, so a row's texts come out in child order. Only text views that
     * are shown and have a positive height count, so hidden or collapsed labels are left out. A
     * row with no such text yields an empty list, and `first()` in the first test would then
     * throw.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (isShown && height > 0) listOf(text.toString()) else emptyList()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The texts a Compose screen has composed (its semantics tree). */
    private fun View.composedTexts(): List<String> {
        // Finds the first descendant, in depth-first order, that is a Compose view root. The `!!`
        // below fails with a NullPointerException when the view holds no composition.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Lists the node and then each child's subtree in preorder.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Uses the unmerged tree so that each text node reports its own strings instead of having
        // them folded into a parent. Nodes without a Text property contribute nothing, because of
        // `orEmpty`.
        return root(this)!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
    }

    /**
     * Composes a Compose screen anew from its view model's present state and lays out its window. A screen
     * composes its first state when it opens, and a later one on a frame; under Robolectric, once other
     * tests of the JVM have composed, those frames may not come (the screen stays on its first state), so
     * the new composition stands for the frame the app would draw.
     */
    private fun View.composedAnew(): View {
        (this as ComposeView).disposeComposition()
        // The fresh composition reads the view model's current state rather than the state
        // captured at first composition.
        createComposition()
        // Lays out once before running pending main-thread work and once after it, so anything
        // that work changes is measured before the texts are read.
        OrdersTab.layOut(rootView)
        idle()
        OrdersTab.layOut(rootView)
        return this
    }

    /**
     * Signed in with no orders, the active page shows the services adapter in place of orders.
     */
    @Test
    fun theSignedInEmptyOrdersPageListsTheVehicleTypes() {
        // Polls until the active orders page's recycler uses `AvailableServiceAdapter` and has one
        // child per vehicle type, then returns that recycler.
        val main = tab.openMain()
        val recycler = tab.waitFor(main) {
            OrdersTab.fragments(main).filterIsInstance<OrdersPageFragment>().firstOrNull { it.arguments?.get("pageType") == OrderPageType.ACTIVE }
                ?.view?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter is AvailableServiceAdapter && it.childCount == services.size }
        }
        // Each row's first shown text must equal the matching entry, so both the order and the
        // count of rows are checked: ["bike", "car", "truck"].
        assertEquals(services, (0 until recycler.childCount).map { recycler.getChildAt(it).texts().first() })
    }

    @Test
    fun theSignedOutOrdersScreenListsTheVehicleTypes() {
        // Opens the main screen signed out; `idle` then lets its start-up work run before polling
        // begins.
        val main = tab.open(MainActivity::class.java, launch(signedIn = false))
        idle()
        // Waits on the view model's state rather than on the screen, because the screen may still
        // show its first, empty composition. The wait returns the fragment's view.
        val screen = tab.waitFor(main) {
            OrdersTab.fragments(main).filterIsInstance<UnauthorizedOrdersV2Fragment>().firstOrNull()
                ?.takeIf { it.viewModel.currentState().services?.size == services.size }?.view
        }
        // The list is published after the screen first composes (its empty state).
        screen.composedAnew()
        // `containsAll` ignores order and any other texts on the screen. The failure message lists
        // everything that was composed.
        assertTrue("composed: ${screen.composedTexts()}", screen.composedTexts().containsAll(services))
    }

    @Test
    fun aGeoLinksDeliveryTypesListTheVehicleTypes() {
        // Starts the app and waits until the remote config reports the new order page as enabled,
        // before the form is opened.
        launch()
        assertTrue(waitFor { appField<FirebaseConfigProviderContract>("firebaseConfig").isNewOrderPageEnabled })
        // Reads a field declared on the object's own runtime class, making it accessible first. A
        // field declared only on a superclass throws NoSuchFieldException.
        fun field(of: Any, name: String) = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
        (field(field(field(RuntimeEnvironment.getApplication(), "firebaseConfig"), "fieldCustomizer"), "fieldStorage") as KeyValueStore)
            .put("shouldUseApiBasedGeocoder", true)
        // The cast requires the link to parse as a create-order path; any other path throws
        // ClassCastException.
        val params = (MainPath.fromLink("geo:28.6200,77.2190") as MainPath.CreateOrder).params
        val intent = ComposeOrderActivity.getIntent(RuntimeEnvironment.getApplication(), ComposeOrderOrigin.NEW, null, params)
        val form = OrderFormDriver()
        // `setup()` takes the activity through create, start and resume, so the form's first
        // fragment is live when the waits begin.
        form.controller = Robolectric.buildActivity(ComposeOrderActivity::class.java, intent).setup()
        // The `finally` closes the form even when an assertion fails.
        try {
            // A lambda rather than a value, so every call finds whichever address type fragment is
            // resumed at that moment.
            val addressType = { form.fragments().filterIsInstance<AddressTypeFragment>().firstOrNull { it.isResumed } }
            // The address filled in from the geo link must arrive before a type is picked.
            assertTrue(form.waitFor { addressType()?.viewModel?.currentState()?.address == "1 Janpath, New Delhi" })
            // Picking the first type moves the form on to the delivery types.
            addressType()!!.viewModel.onTypeSelected(0)
            val deliveryTypes = { form.fragments().filterIsInstance<DeliveryTypeFragment>().firstOrNull { it.isResumed } }
            // Waits until the delivery types view model holds one item per vehicle type.
            assertTrue(form.waitFor { deliveryTypes()?.viewModel?.currentState()?.items?.size == services.size })
            // Recomposes the screen so it reflects those items, for the same reason as on the
            // signed-out screen.
            val screen = deliveryTypes()!!.requireView().composedAnew()
            assertTrue("composed: ${screen.composedTexts()}", screen.composedTexts().containsAll(services))
        } finally {
            // Closes the form's activity controller and releases the form.
            form.close()
        }
    }
}

/*
 * Opens the real order form with the product-select flag forced on in the app's remote-config
 * overrides. It checks that a resumed delivery-type selector appears. The flag must be written
 * before form.open(), because the test only checks what the form shows when it opens.
 */
package com.zenberel.delivery.client.ui.orders.select_delivery_type

import com.zenberel.delivery.client.ui.orders.compose.OrderFormDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.client.ui.orders_list.StandIn
import storage.KeyValueStore

/** D5: the order form's first open offers the delivery-type selector when ASAP and same day are offered and the product-select flag is set. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTypeSelectorScreenTest {
    companion object {
        @get:ClassRule @JvmStatic
        val standIn = StandIn()
    }

    private val form = OrderFormDriver()

    @After
    fun close() = form.close()

    /** The remote-config overrides the developer menu writes (the app is a debug build). */
    private fun overrides(): KeyValueStore {
        // Walks the application's private firebaseConfig, fieldCustomizer and fieldStorage fields
        // by reflection; any renamed field throws here.
        fun field(of: Any, name: String) = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)
        return field(field(field(RuntimeEnvironment.getApplication(), "firebaseConfig"), "fieldCustomizer"), "fieldStorage") as KeyValueStore
    }

    @Test
    fun theSelectorShowsOnTheFormsFirstOpen() {
        overrides().put("shouldShowProductSelectScreen", true)
        form.open()
        assertTrue(form.waitFor { form.fragments().any { it is DeliveryTypeSelectorFragment && it.isResumed } })
    }
}

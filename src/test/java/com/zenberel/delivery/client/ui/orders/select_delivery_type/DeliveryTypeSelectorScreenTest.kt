package com.zenberel.delivery.client.ui.orders.select_delivery_type

import backend.Backend
import com.zenberel.delivery.client.ui.orders.compose.OrderFormDriver
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.KeyValueStore

/** D5: the order form's first open offers the delivery-type selector when ASAP and same day are offered and the product-select flag is set. */
@RunWith(RobolectricTestRunner::class)
class DeliveryTypeSelectorScreenTest {
    companion object {
        private lateinit var backend: Backend

        /** The stand-in offers ASAP besides standard and same day. */
        @BeforeClass @JvmStatic
        fun start() { backend = Backend().start().apply { offerAsap() } }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    private val form = OrderFormDriver()

    @After
    fun close() = form.close()

    /** The remote-config overrides the developer menu writes (the app is a debug build). */
    private fun overrides(): KeyValueStore {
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

/*
 * Tests RecipientPointProvider, which lists deliveries addressed to the signed-in person together
 * with their order's id, address and status. The first test creates one order without phones and
 * one whose second point carries a phone, then expects only that point back. The second test
 * checks that loading a page resets the time since update.
 */
package ru.mibetec.model.order

import clock.DefaultClock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.RecipientPointSource.RecipientPointResult
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.remote.api.RecipientPointsApi

/** C1 incoming page and C15: deliveries addressed to the signed-in person, with their order's name and status. */
@RunWith(RobolectricTestRunner::class)
class RecipientPointProviderTest {
    private val standIn = SignedInStandIn()

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun aDeliveryToThePersonIsListedWithItsOrder() {
        // This order's points carry no phone, and the single-entry assertion below shows it is
        // left out of the list.
        standIn.createOrder()
        val orderId = standIn.call("create-order",
            """{"matter":"Gift","points":[{"address":"1 Janpath, New Delhi"},{"address":"10 Connaught Place, New Delhi","phone":"+91 9000000001"}]}""")
            .getAsJsonObject("order")["order_id"].asLong
        val provider = RecipientPointProvider(standIn.retrofit.create(RecipientPointsApi::class.java), standIn.config, DefaultClock)

        // The cast fails the test unless the result is SuccessResult.
        val points = (provider.getRecipientPointsFromBegining(true).blockingGet() as RecipientPointResult.SuccessResult).data
        assertEquals(listOf(Triple(orderId, "10 Connaught Place, New Delhi", Order.Status.NEW)), points.map { Triple(it.orderId.value, it.addressString, it.orderStatus) })
        // Fetching the point by id must give an object equal in every field to the listed one.
        assertEquals(points[0], provider.fetchRecipientPoint(points[0].id).blockingGet())
    }

    @Test
    fun aLoadedPageStartsTheTimeSinceUpdate() {
        val provider = RecipientPointProvider(standIn.retrofit.create(RecipientPointsApi::class.java), standIn.config, DefaultClock)

        provider.getMoreRecipientPoints().blockingGet()
        // No order is created here, so even an empty page resets the counter. With the default
        // clock, zero whole seconds are expected just after loading.
        assertEquals(0, provider.getSecondsSinceUpdate())
    }
}

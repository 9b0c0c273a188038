/*
 * Checks the orders provider held by SignedInStandIn, together with RateOrderProvider and
 * OrderNotificationProvider, against the backend in that object. Each test creates one order with
 * createOrder and sometimes moves it on with backend.finishOrder. It then reads the order back
 * through the active and filtered lists, the cancel checks, ratings or messages. The last test
 * only maps a courier assignment DTO. One SignedInStandIn exists per test instance, and tearDown
 * stops it.
 */
package ru.mibetec.model.order

import clock.DefaultClock
import com.google.gson.Gson
import delivery.dto.CourierAssignmentDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.order.OrderService.PointsResult
import ru.mibetec.model.order.OrderService.ValidationResult
import ru.mibetec.model.order.local.CourierAssignment
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order_notification.OrderNotificationProvider
import ru.mibetec.model.order_notification.local.OrderNotification
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import ru.mibetec.model.rateorder.RateOrderProvider
import ru.mibetec.model.rateorder.remote.RateOrderApi
import ratingremote.SubmitRateOrderRequest

/** The orders list, cancel and its checks, against the backend stand-in with a signed-in person. */
@RunWith(RobolectricTestRunner::class)
class OrderProviderTest {

    /**
     * backend, retrofit and provider are all taken from this one object, so they share the
     * signed-in session and its orders.
     */
    private val standIn = SignedInStandIn()
    private val backend = standIn.backend
    private val retrofit = standIn.retrofit
    private val provider = standIn.orders

    @After
    fun tearDown() = standIn.stop()

    private fun createOrder() = standIn.createOrder()

    /**
     * The cast throws ClassCastException when the result is not PointsSuccess, which fails the
     * test at that point.
     */
    private fun orders(result: PointsResult) = (result as PointsResult.PointsSuccess).data

    @Test
    fun activeListShowsTheOrdersOfTheStandIn() {
        val id = createOrder()

        // The result of setAutoRefresh(true) is read as the list of active orders.
        val active = orders(provider.setAutoRefresh(true).blockingGet())

        assertEquals(listOf(id), active.map { it.orderIdValue })
        assertEquals(Order.Status.NEW, active.single().status)
        // Orders from createOrder carry two addresses.
        assertEquals(2, active.single().addresses.size)
    }

    @Test
    fun cancelMovesTheOrderFromActiveToCompleted() {
        val id = createOrder()
        provider.setAutoRefresh(true).blockingGet()
        // The first cancel reason that the backend offers for this order is used.
        val reason = provider.getOrderCancelReasons(id).blockingGet().first().code

        val canceled = provider.cancelOrder(Order.OrderId(id), reason).blockingGet()

        assertEquals(Order.Status.CANCELED, canceled.status)
        // Once canceled, the order leaves the active list. The filtered call with (null, true) is
        // where it must still appear.
        assertTrue(orders(provider.setAutoRefresh(true).blockingGet()).isEmpty())
        assertEquals(listOf(id), orders(provider.getOrdersWithFilter(null, true).blockingGet()).map { it.orderIdValue })
    }

    @Test
    fun aFinishedOrderCannotBeCanceled() {
        val id = createOrder()
        // Finishing the order first makes both the check and the cancel run against a delivered
        // order.
        backend.finishOrder(id)

        val check = provider.validateCancelOrder(id).blockingGet()
        // The cancel failure is collected rather than thrown, so the two results can be asserted
        // side by side.
        val cancel = provider.cancelOrder(Order.OrderId(id), "changed_mind").test().await()

        assertTrue(check is ValidationResult.Error)
        assertEquals(1, cancel.errorCount())
    }

    @Test
    fun aDeliveredOrderIsRatedWithTheGroundsOfferedForItsStars() {
        val id = createOrder()
        val rate = RateOrderProvider(retrofit.create(RateOrderApi::class.java))
        // Rating before delivery is sent on purpose, and it must be refused with exactly one
        // error.
        val early = rate.submitOrderRating(SubmitRateOrderRequest(id, 2, "", emptyList())).test().await()
        backend.finishOrder(id)

        val grounds = rate.loadRatingGrounds(2).blockingGet()
        // mapNotNull drops grounds without a code, so only real codes are sent with the two-star
        // rating.
        rate.submitOrderRating(SubmitRateOrderRequest(id, 2, "Late", grounds.mapNotNull { it.code })).blockingAwait()

        assertEquals(1, early.errorCount())
        assertTrue(grounds.isNotEmpty())
        // The order is reloaded so that its rating and rateable flag come from the backend.
        val rated = provider.refreshOrder(Order.OrderId(id)).blockingGet()
        assertEquals(2, rated.rating)
        assertFalse(rated.isRateable)
    }

    @Test
    fun orderMessagesListTheNewestFirstAndTakeTheReadMark() {
        val id = createOrder()
        backend.finishOrder(id)
        val messages = OrderNotificationProvider(retrofit.create(OrderNotificationApi::class.java), DefaultClock)

        val inbox = messages.loadNotifications(id).blockingGet()
        // The id of the newest message is sent as the read mark, which must bring the unread count
        // to 0.
        messages.setLastMessageReadId(id, inbox.first().id).blockingGet()

        // The list runs newest first: the delivery message comes before the placed message.
        assertEquals(listOf("Your order is delivered.", "Your order is placed."), inbox.map { it.message })
        assertEquals(0, provider.refreshOrder(Order.OrderId(id)).blockingGet().unreadMessagesCount)
    }

    @Test
    fun loadedOrderMessagesReachALaterObserver() {
        val id = createOrder()
        val messages = OrderNotificationProvider(retrofit.create(OrderNotificationApi::class.java), DefaultClock)

        messages.loadNotifications(id).blockingGet()
        // The JVM is only asked to collect garbage here. The later observer sees the loaded list
        // only if the provider still holds it.
        System.gc()

        // If data is null, shown?.map gives null and the assertion fails.
        val shown = messages.observeNotifications(id).blockingFirst().data as List<OrderNotification>?
        assertEquals(listOf("Your order is placed."), shown?.map { it.message })
    }

    @Test
    fun aCourierForecastWithoutPossibleCouriersHasNoPhotos() {
        // The DTO carries only assignment_text, with no courier entries.
        val dto = Gson().fromJson("{\"assignment_text\":\"Soon\"}", CourierAssignmentDto::class.java)

        // With no possible couriers, the photo URL list is empty rather than null.
        assertEquals(emptyList<String?>(), CourierAssignment(dto).courierPhotoUrls)
    }
}

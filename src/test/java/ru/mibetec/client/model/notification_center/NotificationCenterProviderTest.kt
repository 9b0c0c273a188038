/*
 * Uses the notification-center interactor on a signed-in client to load categories, a page of each
 * category and one notification, and then marks notifications as read. It then counts the requests
 * the backend received, to show which of these calls reached the server.
 */
package ru.mibetec.client.model.notification_center

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.model.SignedInApis

@RunWith(RobolectricTestRunner::class)
class NotificationCenterProviderTest {

    private val apis = SignedInApis().signIn()
    private val provider: NotificationCenterInteractor = NotificationCenterProviderFactory().create(apis)

    @After
    fun stop() = apis.backend.stop()

    @Test
    fun categoriesPagesDetailsAndMarkRead() {
        assertEquals(listOf("system", "promo"), provider.loadCategories(false).blockingGet().map { it.id })

        val promo = provider.loadNotifications(NotificationCategory("promo"), 1, 20, false).blockingGet().single()
        assertEquals("Use the code for your first order.", promo.body)
        assertEquals("promo", promo.categoryId)
        assertEquals("FIRST50", promo.promocode!!.value)
        // compareTo is used because BigDecimal equals also compares scale, so 50 and 50.00 would
        // not be equal.
        assertEquals(0, BigDecimal("50").compareTo(promo.promocode!!.discountAmount!!.bigDecimal))
        assertNull(provider.loadNotifications(NotificationCategory("system"), 1, 20, false).blockingGet().single().promocode)

        // A notification already on a loaded page is served without asking the server again.
        assertEquals(promo, provider.loadNotification(promo.id, false).blockingGet())
        // Two notifications requests, one per loaded page; the single-notification lookup added
        // none.
        assertEquals(2, apis.backend.received("notifications").size)

        // Even an empty id list sends exactly one request.
        provider.markNotificationsAsRead(emptyList()).blockingAwait()
        assertEquals(1, apis.backend.received("mark-notifications-as-read").size)
    }
}

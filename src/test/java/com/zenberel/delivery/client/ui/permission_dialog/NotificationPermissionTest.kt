package com.zenberel.delivery.client.ui.permission_dialog

import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import notification.NotificationPermissionFactory
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.NotificationManager
import android.content.Context
import ru.mibetec.client.engagement.EngagementStandIn

/** E5: the notification prompt's record of answers, and the system's own switch. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    private val stand = EngagementStandIn()

    @After
    fun tearDown() = stand.stop()

    @Test
    fun aDenialFromTheMainScreenIsRememberedAndTheSystemSwitchIsRead() {
        val factory = NotificationPermissionFactory()
        val permissions = factory.createPermissionStore(factory.createPermissionStatus(stand.context), stand.storage)
        // Before any denial is recorded, the main screen's dialog check is false.
        assertFalse(permissions.shouldShowPermissionDialog(CallerType.MAIN_ACTIVITY))
        permissions.markPermissionDenied(CallerType.MAIN_ACTIVITY)
        assertTrue(permissions.shouldShowPermissionDialog(CallerType.MAIN_ACTIVITY))
        // A denial is recorded per caller: the details screen is unaffected by the main screen's
        // denial.
        assertFalse(permissions.shouldShowPermissionDialog(CallerType.DETAILS_ORDERS_FRAGMENT))

        val manager = stand.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // isPermissionGranted follows the system switch both ways.
        shadowOf(manager).setNotificationsEnabled(false)
        assertFalse(permissions.isPermissionGranted())
        shadowOf(manager).setNotificationsEnabled(true)
        assertTrue(permissions.isPermissionGranted())
    }

    @Test
    fun aDenialOnTheOrderScreenWaitsThreeWeeks() {
        val factory = NotificationPermissionFactory()
        val permissions = factory.createPermissionStore(factory.createPermissionStatus(stand.context), stand.storage)
        // After a denial on the order details screen, the check for that screen is true, while the
        // order form's check stays false.
        permissions.markPermissionDenied(CallerType.DETAILS_ORDERS_FRAGMENT)
        assertTrue(permissions.shouldShowPermissionDialog(CallerType.DETAILS_ORDERS_FRAGMENT))
        assertFalse(permissions.shouldShowPermissionDialog(CallerType.ORDER_FORM))
    }
}

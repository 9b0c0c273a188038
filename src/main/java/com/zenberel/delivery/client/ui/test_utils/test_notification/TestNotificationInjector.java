/*
 * Writes the given notification display straight into a test notification fragment's field, so the
 * fragment uses that instance.
 */
package com.zenberel.delivery.client.ui.test_utils.test_notification;

import com.zenberel.delivery.client.notifications.display.NotificationDisplay;

public abstract class TestNotificationInjector {
    public static void injectNotificationDisplay(TestNotificationFragment instance,
            NotificationDisplay notificationDisplay) {
        instance.notificationShowManager = notificationDisplay;
    }
}

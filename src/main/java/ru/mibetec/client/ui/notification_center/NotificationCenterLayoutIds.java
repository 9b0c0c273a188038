/*
 * Holds six integer ids for the notification center's layouts: the screen, its list item, tab and
 * page layouts, and the no-connection and empty-state layouts. Each is set once in the static
 * initializer.
 */
package ru.mibetec.client.ui.notification_center;

public abstract class NotificationCenterLayoutIds {
    public static int notificationCenterLayout;

    public static int notificationItemLayout;

    public static int notificationTabLayout;

    public static int tabPagesLayout;

    public static int noConnectionLayout;

    public static int emptyStateLayout;

    static {
        notificationCenterLayout= 2131558586;
        notificationItemLayout= 2131558587;
        notificationTabLayout= 2131558588;
        tabPagesLayout= 2131558676;
        noConnectionLayout= 2131558677;
        emptyStateLayout= 2131558776;
    }
}

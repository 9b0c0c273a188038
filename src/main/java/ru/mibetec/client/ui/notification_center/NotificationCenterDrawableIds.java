package ru.mibetec.client.ui.notification_center;

/**
 * Resource ids for drawables, assigned once when the class loads.
 */
public abstract class NotificationCenterDrawableIds {
    public static int icon;

    public static int background;

    static {
        icon= 2131230887;
        background= 2131231129;
    }
}

package ru.mibetec.client.ui.notification_center;

/**
 * Resource ids for drawables, assigned once when the class loads: the toolbar's back icon and the
 * selected tab's background.
 */
public abstract class NotificationCenterDrawableIds {
    public static int icon;

    public static int background;

    static {
        icon= com.zenberel.delivery.client.R.drawable.ic_back;
        background= com.zenberel.delivery.client.R.drawable.notification_center_tab_selected;
    }
}

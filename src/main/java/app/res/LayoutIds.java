package app.res;

import com.zenberel.delivery.client.R;

public abstract class LayoutIds {
    /**
     * This is the only field here whose name does not carry its value, so the number cannot be
     * read from the name.
     */
    public static int layoutMain = 2130968750;

    public static int activityRegistration = R.layout.activity_registration;
    public static int selectRegionActivity = R.layout.select_region_activity;
    public static int activity_splash = com.zenberel.delivery.client.R.layout.activity_splash;
    public static int about_activity = R.layout.about_activity;
    public static int fragmentContainerActivity = R.layout.fragment_container_activity;
    public static int activity_profile = R.layout.activity_profile;
    public static int activity_statistics = R.layout.activity_statistics;
    public static int activityContainer = R.layout.activity_container;
    public static int activity_notification_center = R.layout.activity_notification_center;
    public static int topUpBalance = R.layout.activity_top_up_balance;
    public static int iconLabel = R.layout.item_icon_label;

    public LayoutIds() {
    }
}

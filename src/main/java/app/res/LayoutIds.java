package app.res;

import com.zenberel.delivery.client.R;

public abstract class LayoutIds {
    /**
     * This is the only field here whose name does not carry its value, so the number cannot be
     * read from the name.
     */
    public static int layoutMain = 2130968750;
    public static int cardItem = R.layout.card_item;

    public static int activityRegistration = R.layout.activity_registration;
    public static int selectRegionActivity = R.layout.select_region_activity;
    public static int activity_splash = com.zenberel.delivery.client.R.layout.activity_splash;

    public LayoutIds() {
    }
}

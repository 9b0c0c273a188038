package app.resource;

/**
 * Colors
 **/
public abstract class ColorRes {
    /**
     * Values are fixed resource ids and must match the ids the app's resources use.
     */
    public static int color0 = 2131099701;
    public static int color1 = 2131099823;
    public static int color2 = 2131101005;
    public static int color3 = 2131101017;

    /** Badge colours of the tariff details page (same-day and the other form types). */
    public static int badgeBackground = com.zenberel.delivery.client.R.color.badgeBackground;
    public static int badgeText = com.zenberel.delivery.client.R.color.badgeText;
    public static int sameDayBadgeBackground = com.zenberel.delivery.client.R.color.sameDayBadgeBackground;
    public static int sameDayBadgeText = com.zenberel.delivery.client.R.color.sameDayBadgeText;
}

/*
 * Re-exposes R.drawable ids under the same field names, so other code names drawables through this
 * class instead of R.
 */
package app.res;

import com.zenberel.delivery.client.R;

/**
 * Drawable ids by name; each drawable here is a neutral placeholder resource.
 */
public abstract class DrawableIds {
    /**
     * Each field copies its R value when the class initialises; renaming or deleting a drawable
     * breaks compilation here.
     */
    public static final int card_generic = R.drawable.card_generic;
    public static final int cash = R.drawable.cash;
    public static final int docsMoney = R.drawable.docsMoney;
    public static final int mastercard = R.drawable.mastercard;
    public static final int upi = R.drawable.upi;
    public static final int visa = R.drawable.visa;
    /**
     * The three ic_next variants differ only by the colour suffix in their names; callers pick one
     * by field.
     */
    public static final int ic_next_black = R.drawable.ic_next_black;
    public static final int ic_next_gray = R.drawable.ic_next_gray;
    public static final int ic_next_yellow = R.drawable.ic_next_yellow;
    /**
     * Two background ids paired by name, plain and selected; both must exist in resources.
     */
    public static final int insuranceTemplateBackground = R.drawable.insuranceTemplateBackground;
    public static final int insuranceTemplateSelectedBackground = R.drawable.insuranceTemplateSelectedBackground;
    public static final int ic_card = R.drawable.ic_card;
    public static final int ic_help = R.drawable.ic_help;
    public static final int ic_location = R.drawable.ic_location;
    /**
     * ic_loyality is spelled as the resource is; the field must match R.drawable exactly.
     */
    public static final int ic_loyality = R.drawable.ic_loyality;
    public static final int ic_menu = R.drawable.ic_menu;
    public static final int ic_message = R.drawable.ic_message;
    public static final int ic_notifications = R.drawable.ic_notifications;
    public static final int ic_shop = R.drawable.ic_shop;
    public static final int ic_statistics = R.drawable.ic_statistics;
    public static final int ic_usersettings = R.drawable.ic_usersettings;
    /**
     * The marker_ ids share a prefix; visited and unvisited addresses have separate ids.
     */
    public static final int marker_available_order = R.drawable.marker_available_order;
    public static final int marker_courier = R.drawable.marker_courier;
    public static final int marker_dot = R.drawable.marker_dot;
    public static final int marker_unvisited_address = R.drawable.marker_unvisited_address;
    public static final int marker_visited_address = R.drawable.marker_visited_address;
    public static final int ic_chevron_left = R.drawable.ic_chevron_left;
}

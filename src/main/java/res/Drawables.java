/*
 * Exposes three app drawable resource ids as static int fields. The fields are not final, so they
 * can be reassigned.
 */
package res;

import com.zenberel.delivery.client.R;

/** Drawables of the order's courier map screen. */
public abstract class Drawables {
    public static int ic_vector_arrow_back_24_m = R.drawable.ic_vector_arrow_back_24_m;
    public static int ic_icon_courier = R.drawable.ic_icon_courier;
    public static int ic_icon_route = R.drawable.ic_icon_route;
}

/*
 * Gives the notifications screen short names for its strings: the title, the empty state, the
 * unread and read headers, the loading error and a show-all label.
 */
package resources;

import com.zenberel.delivery.client.R;

/** String ids of the order notifications screen; each is the app's R.string of that screen. */
public abstract class StringRes {
    public static final int title = R.string.order_notification_title;
    public static final int emptyMessage = R.string.order_notification_empty_message;
    public static final int unreadHeader = R.string.order_notification_unread_header;
    public static final int readHeader = R.string.order_notification_read_header;
    public static final int loadingError = R.string.order_notification_loading_error;
    public static final int showAll = R.string.order_notification_show_all;
}

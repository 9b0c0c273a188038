/*
 * Plain int ids; a view found by one of them may be null if the layout lacks it.
 */
package app.ui;

import com.zenberel.delivery.client.R;

/** View ids the code gives to views it creates or finds; each is the app's R.id of the same name. */
public abstract class Ids {
    public static final int error_text_view = R.id.error_text_view;
    public static final int helper_text_view = R.id.helper_text_view;
    public static final int map_container = R.id.map_container;
}

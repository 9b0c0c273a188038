/*
 * Holds an id; resolve it with getString to get the localized text.
 */
package app.ui;

import com.zenberel.delivery.client.R;

/** String ids of the shared UI; each is the app's R.string of the same name. */
public abstract class StringRes {
    public static final int alert_neutral_button = R.string.alert_neutral_button;
}

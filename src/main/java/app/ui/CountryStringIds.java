/*
 * Holds ids, not text: resolve each with getString to get the country name in the current locale.
 */
package app.ui;

import com.zenberel.delivery.client.R;

/** Names of the countries the app serves; each is the app's R.string of the same name. */
public abstract class CountryStringIds {
    public static final int indonesia = R.string.indonesia;
    public static final int india = R.string.india;
    public static final int mexico = R.string.mexico;
    public static final int turkey = R.string.turkey;
}

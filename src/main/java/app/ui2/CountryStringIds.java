package app.ui2;

import com.zenberel.delivery.client.R;

/**
 * Name resources of the countries the app serves, read by getCountryNameRes.
 */
public abstract class CountryStringIds {
    public static int indonesia = R.string.indonesia;
    public static int india = R.string.india;
    public static int mexico = R.string.mexico;
    public static int turkey = R.string.turkey;
}

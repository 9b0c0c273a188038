/*
 * Holds five literal ints named by their own values, then three fields copied from R when the
 * class initializes: one from R.integer and two from R.style.
 */
package app.res;

import com.zenberel.delivery.client.R;

public abstract class IntegerIds {
    public static int integerId2132017165 = 2132017165;
    public static int integerId2132017522 = 2132017522;
    public static int integerId2132017681 = 2132017681;
    public static int integerId2132017682 = 2132017682;
    public static int integerId2132017707 = 2132017707;

    public static int animationDuration = R.integer.animationDuration;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int collapsed_title_appearance = R.style.collapsed_title_appearance;

    public IntegerIds() {
    }
}

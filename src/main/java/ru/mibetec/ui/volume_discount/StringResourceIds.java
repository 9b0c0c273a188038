/*
 * Holds six non-final static int ids named for the screen's strings; because they are public and
 * not final, any code can reassign them at runtime.
 */
package ru.mibetec.ui.volume_discount;

public abstract class StringResourceIds {
    public static int titleString = 2131952215;
    public static int subtitleString = 2131952216;
    public static int descriptionString = 2131952217;
    public static int hintString = 2131954630;

    public static int errorString = 2131954631;
    public static int buttonString = 2131954632;
}

/*
 * Holds two non-final static int ids, named for a screen layout and an item layout.
 */
package ru.mibetec.ui.volume_discount;

public abstract class LayoutResourceIds {
    public static int screenLayout = 2131558627;
    public static int itemLayout = 2131558828;
}

/*
 * Holds two non-final static int ids, named for a small and a large dimension.
 */
package ru.mibetec.ui.volume_discount;

public abstract class MiscResourceIds {
    public static int dimenSmall = 2131099825;
    public static int dimenLarge = 2131101017;
}

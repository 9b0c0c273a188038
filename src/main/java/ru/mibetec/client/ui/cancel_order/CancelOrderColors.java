/*
 * Groups two int constants under color names for cancel-order code.
 */
package ru.mibetec.client.ui.cancel_order;

public abstract class CancelOrderColors {
    public static int primaryColor = 2131100319;
    public static int accentColor = 2131101006;
}

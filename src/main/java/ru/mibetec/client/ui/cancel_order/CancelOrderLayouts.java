/*
 * Groups two int constants under layout names for cancel-order code.
 */
package ru.mibetec.client.ui.cancel_order;

public abstract class CancelOrderLayouts {
    public static int cancelOrderLayout = 2131558462;
    public static int cancelReasonItemLayout = 2131558591;
}

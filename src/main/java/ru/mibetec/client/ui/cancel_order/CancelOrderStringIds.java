/*
 * Groups cancel-order string ids as static int fields, so code can refer to the title, messages,
 * labels, hint and errors by name.
 */
package ru.mibetec.client.ui.cancel_order;

public abstract class CancelOrderStringIds {
    public static int cancelOrderTitle = 2131951917;
    public static int cancelOrderMessage = 2131951918;
    public static int cancelReasonHint = 2131951923;
    public static int cancelButtonLabel = 2131951924;
    public static int keepOrderLabel = 2131951925;
    public static int cancelErrorMessage = 2131951926;
    public static int cancelSuccessMessage = 2131951942;
    public static int cancelNetworkError = 2131952410;
}

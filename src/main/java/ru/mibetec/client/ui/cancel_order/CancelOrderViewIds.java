/*
 * Republishes view ids from R.id under the same names as static int fields, read once when this
 * class is initialized.
 */
package ru.mibetec.client.ui.cancel_order;

public abstract class CancelOrderViewIds {
    public static int cancelReasonsList = R.id.cancelReasonsList;
    public static int cancelButton = R.id.cancelButton;
    public static int keepOrderButton = R.id.keepOrderButton;
    public static int cancelTitleView = R.id.cancelTitleView;
    public static int okButtonView = R.id.okButtonView;
    public static int loadingView = R.id.loadingView;
    public static int cancelCommentView = R.id.cancelCommentView;
}

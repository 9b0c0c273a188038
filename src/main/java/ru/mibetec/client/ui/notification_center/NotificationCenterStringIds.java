/*
 * Holds twelve integer ids for the notification center's text: the title, the two tab labels, and
 * the loading, error, empty-list and no-connection messages, plus retry, close, details, caption
 * and action texts. They are non-final statics that the static block fills when the class is first
 * used.
 */
package ru.mibetec.client.ui.notification_center;

public abstract class NotificationCenterStringIds {
    public static int notificationsTitle;

    public static int noConnectionText;

    public static int retryText;

    public static int emptyListText;

    public static int tabAllText;

    public static int tabUnreadText;

    public static int loadingText;

    public static int errorText;

    public static int closeText;

    public static int detailsText;

    public static int captionText;

    public static int actionText;

    static {
        notificationsTitle= 2131953348;
        noConnectionText= 2131953356;
        retryText= 2131953357;
        emptyListText= 2131953358;
        tabAllText= 2131953360;
        tabUnreadText= 2131953362;
        loadingText= 2131953364;
        errorText= 2131953366;
        closeText= 2131953367;
        detailsText= 2131953368;
        captionText= 2131953369;
        actionText= 2131953370;
    }
}

/*
 * Holds four integer ids for the notification center's base, title, caption and button styles, set
 * when the class is first used.
 */
package ru.mibetec.client.ui.notification_center;

public abstract class NotificationCenterStyleIds {
    public static int baseStyle;

    public static int titleStyle;

    public static int captionStyle;

    public static int buttonStyle;

    static {
        baseStyle= 2132017165;
        titleStyle= 2132017681;
        captionStyle= 2132017682;
        buttonStyle= 2132017707;
    }
}

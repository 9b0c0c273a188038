/*
 * Holds integer ids for two gray colors, assigned when the class first loads.
 */
package ru.mibetec.client.ui.notification_center;

public abstract class NotificationCenterColorIds {
    public static int lightGray;

    public static int darkGray;

    static {
        lightGray= 2131101005;
        darkGray= 2131101006;
    }
}

/*
 * Groups five non-final static int ids for maintenance-screen texts, so each one can be reassigned
 * at runtime.
 */
package ru.mibetec.client.ui.maintenance_mode;

public abstract class MaintenanceStrings {
    public static int titleText = 2131953110;
    public static int retryText = 2131953111;
    public static int messageText = 2131953549;
    public static int actionText = 2131953550;
    public static int footerText = 2131953551;
}

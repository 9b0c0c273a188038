/*
 * Holds integer ids for the report colors in public static fields that are not final, so they can
 * be reassigned and readers see the current value.
 */
package ru.mibetec.client.ui.app_report;

public abstract class AppReportColorIds {
    public static int reportColorPrimary = 2131558568;
    public static int reportColorAccent = 2131558569;
    public static int reportColorText = 2131558570;
    public static int reportColorHint = 2131558571;
    public static int reportColorError = 2131558572;
}

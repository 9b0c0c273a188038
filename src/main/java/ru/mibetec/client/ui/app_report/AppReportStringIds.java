package ru.mibetec.client.ui.app_report;

/**
 * Holds integer ids for the report strings in public static fields that are not final. They are
 * not compile-time constants, so the compiler does not inline them, and each read gets the current
 * value.
 */
public abstract class AppReportStringIds {
    public static int reportHintString = 2131951806;
    public static int reportNoteString = 2131951807;
    public static int reportLegalString = 2131951808;
    public static int reportTitleString = 2131951809;
    public static int reportCategoryString = 2131951810;
    public static int reportDescriptionString = 2131951811;
    public static int reportAttachString = 2131951812;
    public static int reportReasonString = 2131951813;
    public static int reportSuccessString = 2131951814;
    public static int reportSubmitString = 2131951815;
    public static int reportCancelString = 2131951816;
    public static int reportErrorString = 2131951817;
    /**
     * Any of these fields can be reassigned at runtime, which changes what later readers get.
     */
    public static int reportRetryString = 2131952410;

}

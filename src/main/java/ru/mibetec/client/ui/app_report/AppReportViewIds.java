package ru.mibetec.client.ui.app_report;

/**
 * Holds integer ids for the report views in public static fields that are not final. Because they
 * are not constant expressions, they cannot be used as case labels in a switch, so callers must
 * compare them with if/else instead. Reads always see the current value, which any code can
 * reassign, since the class is abstract but the fields are public and mutable.
 */
public abstract class AppReportViewIds {
    /**
     * The class is abstract and has no members other than these fields, so they are only reached
     * through the class name.
     */
    public static int reportContainer = 2131361938;
    public static int reportScrollView = 2131361963;
    public static int reportHeader = 2131362000;
    public static int reportReasonLabel = 2131362159;
    public static int reportCategoryField = 2131362161;
    public static int reportNoteLabel = 2131362163;
    public static int reportDescriptionField = 2131362318;
    public static int reportAttachButton = 2131362625;
    public static int reportPhotoList = 2131363091;
    public static int reportFooter = 2131363158;
    public static int reportHintLabel = 2131363169;
    public static int reportTitle = 2131363193;
    public static int reportCloseButton = 2131363194;
    public static int reportSubmitButton = 2131363195;
    public static int reportCancelButton = 2131363196;
    public static int reportToolbar = 2131363201;
    public static int reportIconView = 2131363310;
    public static int reportOrderLabel = 2131363313;
    public static int reportDateLabel = 2131363369;
    public static int reportDivider = 2131363412;
    public static int reportSpinner = 2131363420;
    public static int reportProgressView = 2131363443;
    public static int reportScreenshotAspectRatio = 2131363444;
    public static int reportErrorView = 2131363445;
    public static int reportSuccessView = 2131363446;
}

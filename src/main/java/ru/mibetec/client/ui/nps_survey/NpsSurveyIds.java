/*
 * Collects the int identifiers used by the survey screen under readable names. Each field is
 * static but not final. An assignment anywhere therefore changes the value for every later reader
 * in the process.
 */
package ru.mibetec.client.ui.nps_survey;

public abstract class NpsSurveyIds {
    public static int ratingGroup = 2131362009;
    public static int titleView = 2131362133;
    public static int commentView = 2131362160;
    public static int buttonView = 2131362162;
    public static int previousScoreView = 2131362173;
    public static int closeView = 2131362637;
    public static int negativeCaptionView = 2131362886;
    public static int positiveCaptionView = 2131363052;
    public static int rateContainer = 2131363063;
    public static int progressView = 2131363117;
    public static int rootView = 2131363201;
    public static int toolbarView = 2131363412;
    public static int scrollView = 2131363434;
}

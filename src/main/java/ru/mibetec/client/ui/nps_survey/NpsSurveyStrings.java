/*
 * Gathers six int identifiers under names for the survey's texts. As in the sibling constant
 * holders, each field is static and not final.
 */
package ru.mibetec.client.ui.nps_survey;

public abstract class NpsSurveyStrings {
    public static int titleString = 2131953392;
    public static int commentHintString = 2131953394;
    public static int positiveCaptionString = 2131953395;
    public static int negativeCaptionString = 2131953396;
    public static int previousScoreString = 2131953397;
    public static int buttonTextString = 2131953399;
}

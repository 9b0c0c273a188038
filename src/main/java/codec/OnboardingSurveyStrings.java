/*
 * Abstract class whose public static fields hold the survey's string resource ids, so they are
 * read without an instance.
 */
package codec;

import com.zenberel.delivery.client.R;

/** String ids of the onboarding survey's intro, questions and final screen. */
public abstract class OnboardingSurveyStrings {
    /**
     * These fields are not final, so assigning one changes the text that every later reader shows,
     * for the whole process.
     */
    public static int introTitle = R.string.onboarding_survey_intro_title;
    public static int introText = R.string.onboarding_survey_intro_text;
    public static int introToSurveyButton = R.string.onboarding_survey_intro_to_survey;
    public static int introSkipButton = R.string.onboarding_survey_intro_skip;
    public static int outroTitle = R.string.onboarding_survey_outro_title;
    public static int outroActionButton = R.string.onboarding_survey_outro_action;
    public static int forWhatTitle = R.string.onboarding_survey_for_what_title;
    public static int forWhatDescription = R.string.onboarding_survey_for_what_description;
    public static int nextButtonText = R.string.onboarding_survey_next;
}

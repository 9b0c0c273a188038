/*
 * Declares the survey screen operations that a presenter can drive: header text, the next and
 * previous buttons, the current question with its chosen answer, an action button with progress,
 * blocking of user input, error messages and an SVG image. SurveyViewState implements the same
 * methods, so it can record each call and replay it.
 */
package ru.mibetec.client.ui.onboarding_survey.survey;

import moxy.MvpView;

import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

public interface SurveyView extends MvpView {
    
    /**
     * setTitle and hideTitle act as a pair. SurveyViewState gives both the same tag, so only the
     * later of the two is replayed to a view.
     */
    void setTitle(CharSequence title);
    
    void hideTitle();
    
    void setDescription(CharSequence description);
    
    void hideDescription();
    
    void setNextButtonText(String text);
    
    void showPreviousButton();
    
    void hidePreviousButton();
    
    /**
     * The question and its displayed title arrive together in one call. SurveyViewState replays
     * every one of these calls, not only the newest.
     */
    void setQuestion(SurveyQuestion question, CharSequence questionTitle);
    
    void selectAnswer(SurveyQuestion question, SurveyAnswer answer);
    
    void setAnswerDescription(SurveyQuestion question, SurveyAnswer answer);
    
    void setDescriptionAnswerTitle(String title);
    
    void setDescriptionAnswerDescription(String description);
    
    void selectDescriptionAnswer(SurveyQuestion question, SurveyAnswer answer);
    
    void enableActionButton();
    
    void disableActionButton();
    
    void showActionButton();
    
    void hideActionButton();
    
    void showActionProgress();
    
    void hideActionProgress();
    
    void blockUserInteraction();
    
    void resumeUserInteraction();
    
    void showErrorMessage(String errorMessage);
    
    void setSvgImage(String svgImageUrl);
}

/*
 * Declares the calls that drive the standalone survey screen: showing and hiding the survey and
 * the thank-you screen, the action button and its title, progress, errors, the close button title
 * and blocking user input; StandaloneSurveyViewState implements the same calls.
 */
package ru.mibetec.client.ui.survey.standalone;

import moxy.MvpView;

import ru.mibetec.model.survey.local.Survey;

public interface StandaloneSurveyView
    extends MvpView
{
    void showThankYouScreen( CharSequence text );

    void setActionButtonTitle( CharSequence text );

    void showSurvey( String message, String message1, Survey survey );

    void hideSurvey();

    void showActionProgress();

    void resumeUserInteraction();

    void showErrorMessage( String message );

    void hideActionProgress();

    void setCloseButtonTitle( CharSequence text );

    void closeScreen();

    void hideThankYouScreen();

    void disableActionButton();

    void hideActionButton();

    void enableActionButton();

    void blockUserInteraction();

    void showActionButton();
}

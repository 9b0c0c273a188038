package ru.mibetec.client.ui.survey.shared;

import moxy.MvpView;

import ru.mibetec.model.survey.local.SurveyAnswer;
import ru.mibetec.model.survey.local.SurveyQuestion;

/**
 * Moxy view of a survey. Questions are added once and then shown or hidden, and their order of
 * calls matters when the calls are replayed.
 */
public interface SurveyView extends MvpView {

	/** Shows the survey title. */
	void showTitle(CharSequence text);

	/** Adds a new survey question. */
	void addQuestion(SurveyQuestion question);

	/** Makes sure the question is visible. */
	void showQuestion(SurveyQuestion question);

	/** Scrolls the view to the question. */
	void scrollIntoView(SurveyQuestion question);

	/** Selects the answer for the question. */
	void selectAnswer(SurveyQuestion question, SurveyAnswer answer);

	/** Removes the question from the view. */
	void hideQuestion(SurveyQuestion question);

	/** Shows the survey description. */
	void showDescription(CharSequence text);
}

package ru.mibetec.client.ui.survey.shared;

import ru.mibetec.model.survey.local.Survey;

/**
 * Interface for shared access to a {@link Survey}.
 */
public interface SurveyStore {

    /**
     * Replaces the survey held in the store for every code that shares it.
     */
    public void setSurvey(Survey survey);

    public Survey getSurvey();
}

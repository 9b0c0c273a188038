/*
 * Declares storage for survey answer records: read every stored record, insert a list of them, and
 * delete all rows.
 */
package app.survey.storage;

import java.util.List;

import ru.mibetec.model.survey.storage.SurveyAnswerRecord;

public abstract class SurveyAnswerDao {

    public abstract List<SurveyAnswerRecord> getAllAnswers();

    public abstract void insertAnswers(List<SurveyAnswerRecord> answerRecords);

    public abstract void deleteAll();
}

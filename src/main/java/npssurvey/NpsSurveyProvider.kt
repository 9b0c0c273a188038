/*
 * Wraps the NPS survey API call that saves one answer.
 */
package npssurvey

import io.reactivex.Completable
import ru.mibetec.client.model.nps_survey.NpsSurveyApi

/** Sends the NPS survey answer (or its dismissal) for an order. */
class NpsSurveyProvider(private val api: NpsSurveyApi) {

    /**
     * Passes the three values unchanged into the request, nulls included.
     */
    fun submitResult(orderDbId: Long?, rating: Int?, comment: String?): Completable =
        api.saveResult(SaveNpsSurveyResultRequest(orderDbId, rating, comment))
}

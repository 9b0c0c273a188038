/*
 * Serves the current segmentation survey and its state. Skipping, submitting and the submitted
 * check are reactive, while getCurrentSurvey is synchronous and may return null.
 */
package ru.mibetec.model.survey

import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.model.survey.local.Survey

/**
 * The segmentation survey: fetched from the server, answered, then sent (at once when signed in,
 * or kept and sent after login).
 */
interface SurveyProviderContract {
    fun getCurrentSurvey(): Survey?

    /** Keeps the answers on the device until they can be sent. */
    fun send(survey: Survey): Completable

    fun markSurveySkipped(): Completable

    fun submitSurvey(survey: Survey): Completable

    fun isSurveySubmitted(): Single<Boolean>

    /**
     * The OptionalValue lets the fetch succeed even when no survey is offered.
     */
    fun fetchSurvey(): Single<OptionalValue<Survey>>
}

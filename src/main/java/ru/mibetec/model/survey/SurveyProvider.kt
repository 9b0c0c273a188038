/*
 * Moves survey answers between an in-memory survey, a local answer table and the server. send
 * stores answers locally, and submitSavedSurvey uploads and then clears them; from construction
 * on, each logged-in auth state also triggers submitSavedSurvey. submitSurvey posts answers
 * directly. fetchSurvey fills the cached survey, which a successful submitSurvey resets.
 */
package ru.mibetec.model.survey

import io.reactivex.Completable
import io.reactivex.Single
import app.logging.logDefault
import app.logging.logError
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.OptionalValue
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.SegmentationCompletedAsBusinessEvent
import ru.mibetec.model.analytics.events.SegmentationCompletedAsPersonEvent
import ru.mibetec.model.analytics.properties.UserProperties
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.remote.SurveyApi
import ru.mibetec.model.survey.storage.SurveyAnswerRecord
import rx.Schedulers
import app.survey.storage.SurveyAnswerDao
import surveydto.SurveyAnswerItem
import surveydto.SurveyResultRequest

class SurveyProvider(
    val api: SurveyApi,
    private val answersDao: SurveyAnswerDao,
    private val authProvider: AuthProviderContract
) : SurveyProviderContract {

    private var survey: Survey? = null

    /**
     * Runs from construction for the provider's lifetime, and null auth values are filtered out,
     * so only logins trigger an upload.
     */
    init {
        authProvider.observeAuthState()
            .filter { it.value != null /* login */ }
            .flatMapCompletable {
                logDefault { "User logged in. Sending survey results" }
                submitSavedSurvey()
            }
            .subscribe(
                { logDefault { "Survey results submitted" } },
                { e -> logError(e) { "Failed to submit survey on auth change" } }
            )
    }

    /**
     * Sets the current survey.
     */
    fun setSurvey(survey: Survey?) {
        this.survey = survey
    }

    /**
     * Submits saved results to the server, if any
     */
    fun submitSavedSurvey(): Completable {
        // With no stored answers the Maybe is empty, so no request is sent, yet the clearing step
        // still runs. The table is cleared only after a successful upload, and retryWhen
        // resubscribes the whole chain, so answers are reloaded before each new attempt.
        return Single.fromCallable { loadSavedAnswers() }
            .subscribeOn(Schedulers.io())
            .filter { it.isNotEmpty() }
            .flatMapCompletable { api.submitSurveyResult(SurveyResultRequest(questions = it)).ignoreElement() }
            .andThen(Completable.fromAction { clearSavedAnswers() }.subscribeOn(Schedulers.io()))
            .retryWhen(ExponentialBackoff())
    }

    override fun getCurrentSurvey(): Survey? {
        return survey
    }

    override fun send(survey: Survey): Completable {
        // Only writes answers locally, and nothing is posted until submitSavedSurvey runs.
        return Completable.fromAction { writeSurveyAnswers(survey) }
            .subscribeOn(Schedulers.io())
    }

    override fun markSurveySkipped(): Completable {
        return api.submitSurveyResult(SurveyResultRequest(questions = emptyList()))
            .ignoreElement()
    }

    override fun submitSurvey(survey: Survey): Completable {
        // Built eagerly, so a missing question or selection throws NullPointerException from this
        // call rather than through the Completable. PERSON sends one item for forWhatQuestion, and
        // any other type, null included, sends one item per question, e.g. three questions give
        // three items.
        val answers =
            if (survey.userType == UserType.PERSON) {
                val question = survey.forWhatQuestion!!
                val answer = question.selectedAnswer!!
                listOf(SurveyAnswerItem(questionId = question.id, variantId = answer.id))
            } else {
                survey.questions.map {
                    SurveyAnswerItem(questionId = it.id, variantId = it.selectedAnswer!!.id)
                }
            }

        // Analytics and clearing the cached survey run only on success, and only PERSON and
        // BUSINESS fire a completion event.
        return api.submitSurveyResult(SurveyResultRequest(questions = answers))
            .doOnSuccess {
                survey.userType?.analyticsValue?.let {
                    Analytics.trackUserProperty(UserProperties.DeliveryPurposeProperty(it))
                }
                when (survey.userType) {
                    UserType.PERSON -> Analytics.trackEvent(SegmentationCompletedAsPersonEvent.instance)
                    UserType.BUSINESS -> Analytics.trackEvent(SegmentationCompletedAsBusinessEvent.instance)
                    else -> Unit
                }
                setSurvey(null)
            }
            .ignoreElement()
    }

    /**
     * True means answers are stored locally, not that the server has them, and it becomes false
     * once submitSavedSurvey clears the table.
     */
    override fun isSurveySubmitted(): Single<Boolean> {
        return Single.fromCallable { hasSavedAnswers() }
            .subscribeOn(Schedulers.io())
    }

    override fun fetchSurvey(): Single<OptionalValue<Survey>> {
        return api.queryUnfinishedSurvey()
            .map {
                // Null or empty questions give an empty OptionalValue and leave the cached survey
                // untouched rather than clearing it.
                val surveyDto = it.takeIf { !it.questions.isNullOrEmpty() }

                val survey = surveyDto?.let { Survey(it) }

                if (survey != null) {
                    setSurvey(survey)
                }

                return@map OptionalValue(survey)
            }
    }

    private fun loadSavedAnswers(): List<SurveyAnswerItem> {
        return answersDao.getAllAnswers()
            .map { SurveyAnswerItem(questionId = it.questionId, variantId = it.selectedAnswer) }
    }

    private fun clearSavedAnswers() {
        answersDao.deleteAll()
    }

    private fun hasSavedAnswers(): Boolean {
        return answersDao.getAllAnswers().isNotEmpty()
    }

    /**
     * Unanswered questions are skipped, e.g. four questions with three answered store three
     * records, and deleting first replaces the previous saved set.
     */
    private fun writeSurveyAnswers(survey: Survey) {
        val answers =
            survey
                .questions
                .filter { it.selectedAnswer != null }
                .map { SurveyAnswerRecord(questionId = it.id, selectedAnswer = it.selectedAnswer!!.id) }
        answersDao.deleteAll()
        answersDao.insertAnswers(answers)
    }

}

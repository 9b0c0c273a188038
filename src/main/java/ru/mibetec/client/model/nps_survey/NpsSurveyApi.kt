/*
 * Retrofit interface that posts an NPS survey result, signalling only success or failure.
 */
package ru.mibetec.client.model.nps_survey

import npssurvey.SaveNpsSurveyResultRequest

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Completable

interface NpsSurveyApi {
    @POST("save-nps-survey-result")
    fun saveResult(@Body request: SaveNpsSurveyResultRequest): Completable
}

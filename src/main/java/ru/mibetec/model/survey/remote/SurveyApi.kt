/*
 * Declares the Retrofit endpoints that fetch the unfinished survey and post its results, each
 * returning a single RxJava value.
 */
package ru.mibetec.model.survey.remote

import surveydto.SurveyDto
import surveydto.SurveyResultRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiResponse

interface SurveyApi {

    @GET("survey-segmentation")
    fun queryUnfinishedSurvey(): Single<SurveyDto>

    @POST("save-survey-result")
    fun submitSurveyResult(@Body request: SurveyResultRequest): Single<ApiResponse>
}

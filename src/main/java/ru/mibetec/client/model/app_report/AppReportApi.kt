/*
 * Retrofit interface with two endpoints: a GET that emits the report topics once as a Single, and
 * a POST that sends a report and completes with no value.
 */
package ru.mibetec.client.model.app_report

import io.reactivex.Completable
import io.reactivex.Single
import report.AppReportRequest
import report.ReportTopicsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface AppReportApi {

    @GET("report-topics")
    fun getReportTopics(): Single<ReportTopicsResponse>

    @POST("create-report")
    fun createReport(@Body request: AppReportRequest): Completable
}

/*
 * Retrofit interface with one GET call to the relative path captcha-url, emitting the parsed
 * CaptchaUrlResponse once as a Single.
 */
package com.zenberel.delivery.client.ui.registration.captcha.remote

import retrofit2.http.GET
import io.reactivex.Single
import responses.CaptchaUrlResponse

interface CaptchaApi {
  @GET("captcha-url")
  fun requestCaptchaUrl(): Single<CaptchaUrlResponse>

}

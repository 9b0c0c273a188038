package com.zenberel.delivery.client.ui.registration.captcha.remote

import http.GetRequest
import io.reactivex.Single
import responses.CaptchaUrlResponse

interface CaptchaApi {
  /**
   * Relative path, resolved against the base URL configured by the ApiFactory.
   */
  @GetRequest("captcha-url")
  fun requestCaptchaUrl(): Single<CaptchaUrlResponse>

}

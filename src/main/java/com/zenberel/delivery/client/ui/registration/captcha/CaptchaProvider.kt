/*
 * Fetches the captcha page URL through a CaptchaApi that ApiFactory builds with a Gson configured
 * to serialize nulls. A response without url fails the Single with a NullPointerException instead
 * of emitting.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.ui.registration.captcha.remote.CaptchaApi
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiFactory

class CaptchaProvider(apiBuilder: ApiFactory) : CaptchaService {

  private val captchaApi: CaptchaApi
  init {
    val gsonBuilder = GsonBuilder().serializeNulls()
    captchaApi = apiBuilder.createApi(CaptchaApi::class.java, gsonBuilder = gsonBuilder)
  }

  override fun requestCaptchaUrl(): Single<String> {
    return captchaApi.requestCaptchaUrl().map { it.url!! }
  }
}

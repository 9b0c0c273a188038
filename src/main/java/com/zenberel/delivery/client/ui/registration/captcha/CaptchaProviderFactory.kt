/*
 * Builds a CaptchaProvider and hands it back typed only as CaptchaService.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import ru.mibetec.base.model.network.ApiFactory

class CaptchaProviderFactory {

  fun createCaptchaProvider(apiBuilder: ApiFactory): CaptchaService {
    return CaptchaProvider(apiBuilder)
  }
}

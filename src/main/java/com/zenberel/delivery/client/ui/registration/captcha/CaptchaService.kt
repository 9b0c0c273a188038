/*
 * The Single delivers the address once, or an error instead.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import io.reactivex.Single

/**
 * Gives the address of the page a captcha is solved on.
 */
interface CaptchaService {
    fun requestCaptchaUrl(): Single<String>
}

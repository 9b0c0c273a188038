/*
 * Retrofit interface that POSTs device and push token information as a request body.
 */
package ru.mibetec.push_token.remote

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Completable

interface PushTokenApi {
    @POST("update-device-info")
    fun addDeviceToken(@Body deviceInfo: PushTokenDto) : Completable
}

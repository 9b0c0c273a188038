package ru.mibetec.push_token.remote

import aa.a_2
import aa.o_2
import io.reactivex.Completable

interface PushTokenApi {
    /**
     * The call reports only success or error; no response body is read.
     */
    @o_2("update-device-info")
    fun addDeviceToken(@a_2 deviceInfo: PushTokenDto) : Completable
}

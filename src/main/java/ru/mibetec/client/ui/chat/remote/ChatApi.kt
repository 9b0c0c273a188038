/*
 * Retrofit endpoint that loads the Intercom client profile attributes as one asynchronous
 * response.
 */
package ru.mibetec.client.ui.chat.remote

import retrofit2.http.GET
import app.chat.attributes.ChatAttributesResponse
import io.reactivex.Single

interface ChatApi {
    @GET("intercom-client-profile")
    fun queryAttributes(): Single<ChatAttributesResponse>
}

package ru.mibetec.client.ui.chat.remote

import http.GetRequest
import app.chat.attributes.ChatAttributesResponse
import io.reactivex.Single

interface ChatApi {
    /**
     * A single GET with no parameters; the response carries the chat attributes for the current
     * client profile.
     */
    @GetRequest("intercom-client-profile")
    fun queryAttributes(): Single<ChatAttributesResponse>
}

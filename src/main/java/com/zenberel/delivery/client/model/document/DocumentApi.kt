/*
 * Retrofit call that streams a document from a full URL instead of buffering the body.
 */
package com.zenberel.delivery.client.model.document

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DocumentApi {

    @GET
    @Streaming
    fun downloadDocument(@Url url: String): Single<ResponseBody>
}

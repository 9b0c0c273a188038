/*
 * Lets callers obtain a Retrofit service, defaulting to the main API, a fresh Gson builder and
 * interceptors enabled.
 */
package ru.mibetec.base.model.network

import com.google.gson.GsonBuilder

interface ApiFactory {
  fun <T : Any> createApi(
    api: Class<T>,
    apiType: ApiType = ApiType.MAIN,
    gsonBuilder: GsonBuilder = GsonBuilder(),
    addInterceptors: Boolean = true,
    tag: String = api.simpleName
  ): T
}

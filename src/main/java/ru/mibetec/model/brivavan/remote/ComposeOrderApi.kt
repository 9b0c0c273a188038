/*
 * Declares the Retrofit endpoints for route optimization and for calculating, creating and editing
 * orders. Each call returns an RxJava Single that emits the parsed response body.
 */
package ru.mibetec.model.brivavan.remote

import app.brivavan.ComposeOrderRequest
import app.brivavan.ComposeOrderResponse
import app.brivavan.ComposeSameDayOrderRequest
import app.brivavan.OptimizeRouteRequest
import app.brivavan.OutroCoordinator

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Single

interface ComposeOrderApi {

    @POST("optimize-route")
    fun optimizeRoute(@Body request: OptimizeRouteRequest): Single<OutroCoordinator>

    @POST("calculate-order")
    fun calculateOrder(@Body request: ComposeOrderRequest): Single<ComposeOrderResponse>

    /**
     * This is the same endpoint as calculateOrder, but with a same-day request body. Calculate,
     * create and edit each have one overload per request type, and all of them return
     * ComposeOrderResponse.
     */
    @POST("calculate-order")
    fun calculateSameDayOrder(@Body request: ComposeSameDayOrderRequest): Single<ComposeOrderResponse>

    @POST("create-order")
    fun createOrder(@Body request: ComposeOrderRequest): Single<ComposeOrderResponse>

    @POST("create-order")
    fun createOrder(@Body request: ComposeSameDayOrderRequest): Single<ComposeOrderResponse>

    @POST("edit-order")
    fun editOder(@Body request: ComposeOrderRequest): Single<ComposeOrderResponse>

    @POST("edit-order")
    fun editOder(@Body request: ComposeSameDayOrderRequest): Single<ComposeOrderResponse>
}

package ru.mibetec.model.brivavan.remote

import app.brivavan.ComposeOrderRequest
import app.brivavan.ComposeOrderResponse
import app.brivavan.ComposeSameDayOrderRequest
import app.brivavan.OptimizeRouteRequest
import app.brivavan.OutroCoordinator

import aa.a_2
import aa.o_2

import io.reactivex.Single

/**
 * Retrofit-style service; each method posts its request body to the named endpoint and emits one
 * response. Calculate, create and edit each accept both the regular and the same-day request type,
 * so the overloads share an endpoint.
 */
interface ComposeOrderApi {

    @o_2("optimize-route")
    fun optimizeRoute(@a_2 request: OptimizeRouteRequest): Single<OutroCoordinator>

    @o_2("calculate-order")
    fun calculateOrder(@a_2 request: ComposeOrderRequest): Single<ComposeOrderResponse>

    @o_2("calculate-order")
    fun calculateSameDayOrder(@a_2 request: ComposeSameDayOrderRequest): Single<ComposeOrderResponse>

    @o_2("create-order")
    fun createOrder(@a_2 request: ComposeOrderRequest): Single<ComposeOrderResponse>

    @o_2("create-order")
    fun createOrder(@a_2 request: ComposeSameDayOrderRequest): Single<ComposeOrderResponse>

    /**
     * Both overloads post to the same edit endpoint and differ only in the request body type.
     */
    @o_2("edit-order")
    fun editOder(@a_2 request: ComposeOrderRequest): Single<ComposeOrderResponse>

    @o_2("edit-order")
    fun editOder(@a_2 request: ComposeSameDayOrderRequest): Single<ComposeOrderResponse>
}

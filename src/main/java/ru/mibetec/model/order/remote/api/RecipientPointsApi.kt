package ru.mibetec.model.order.remote.api

import orderresponses.RecipientPointsPage

import aa.f_2
import aa.t_2

import io.reactivex.Single

interface RecipientPointsApi {
    /**
     * Both calls share this endpoint; even a single point fetched by id returns a
     * RecipientPointsPage.
     */
    @f_2("recipient-points")
    fun getRecipientPoints(
        @t_2("offset") offset: Int,
        @t_2("count") count: Int
    ): Single<RecipientPointsPage>

    @f_2("recipient-points")
    fun getRecipientPoint(
        @t_2("point_id") id: Long
    ): Single<RecipientPointsPage>
}

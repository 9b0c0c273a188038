/*
 * Retrofit endpoint that loads the client's address list as a single GET request.
 */
package ru.mibetec.model.address_book.remote

import app.clientaddress.ClientAddressListResponse
import retrofit2.http.GET
import io.reactivex.Single

internal interface AddressBookApi {
    @GET("client-addresses")
    fun queryClientAddresses(): Single<ClientAddressListResponse>
}

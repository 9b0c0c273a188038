package ru.mibetec.model.address_book.remote

import app.clientaddress.ClientAddressListResponse
import http.GetRequest
import io.reactivex.Single

internal interface AddressBookApi {
    /**
     * Lists the client's saved addresses. AddressBookProvider maps the response.
     */
    @GetRequest("client-addresses")
    fun queryClientAddresses(): Single<ClientAddressListResponse>
}

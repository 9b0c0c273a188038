/*
 * Fetches the client's saved addresses over the network and wraps each response entry in a
 * ClientAddress.
 */
package ru.mibetec.model.address_book

import app.client.ClientAddress
import com.google.gson.GsonBuilder
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.address_book.remote.AddressBookApi

internal class AddressBookProvider(
        apiBuilder: ApiFactory
) : AddressBook {
    private val api = apiBuilder.createApi(AddressBookApi::class.java, gsonBuilder = GsonBuilder().serializeNulls())

    override fun queryAddresses(): Single<List<ClientAddress>> {
        // A response whose address list is null fails the Single with a NullPointerException
        // rather than yielding an empty list.
        return api.queryClientAddresses()
                .flatMap { r -> Single.just(r.clientAddresses!!.map { a -> ClientAddress(a) }) }
    }
}

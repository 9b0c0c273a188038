/*
 * queryAddresses delivers the whole list in one RxJava Single emission, or an error.
 */
package ru.mibetec.model.address_book

import app.client.ClientAddress
import io.reactivex.Single

/** The client's saved addresses (address book). */
interface AddressBook {
    fun queryAddresses(): Single<List<ClientAddress>>
}

/*
 * Builds the address book implementation from a shared API factory.
 */
package ru.mibetec.model.address_book

import ru.mibetec.base.model.network.ApiFactory

class AddressBookModule {
    fun createProvider(
            apiBuilder: ApiFactory
    ): AddressBook = AddressBookProvider(apiBuilder)
}

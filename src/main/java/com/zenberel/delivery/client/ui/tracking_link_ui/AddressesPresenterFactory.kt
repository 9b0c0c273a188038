/*
 * Reads the pairs stored under "addresses"; requireArguments throws if no arguments were set.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import strings.StringProvider

class AddressesPresenterFactory {
    fun createPresenter(
        strings: StringProvider,
        fragment: AddressesFragment
    ): AddressesPresenter {
        val addresses = fragment.requireArguments()
            .get("addresses") as List<Pair<Int, String>>
        return AddressesPresenter(strings, addresses)
    }
}

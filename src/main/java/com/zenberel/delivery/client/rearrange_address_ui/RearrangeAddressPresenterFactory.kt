/*
 * Builds the presenter from the fragment's original addresses and its stored callback, which
 * becomes the presenter's listener.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import strings.StringProvider

class RearrangeAddressPresenterFactory {
    fun createPresenter(
        fragment: RearrangeAddressFragment,
        strings: StringProvider
    ) = RearrangeAddressPresenter(
        addresses = fragment.addresses,
        strings = strings,
        listener = fragment.callback
    )
}

/*
 * Turns address-entry events into analytics, sending the length of each address string rather than
 * the text itself. Every method first checks the remote flag isFillingAddressAnalyticsEnabled and
 * returns without tracking when it is off. When the flag is on, it builds one event and passes it
 * to Analytics.track. Each event carries context fixed at construction: the address position, the
 * order id (which may be null), the form type label and the use context's alternative name. No
 * state changes after construction, so the methods can be called in any order and any number of
 * times.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddressSuggestionEvents
import ru.mibetec.model.analytics.events.FillingAddress
import ru.mibetec.model.analytics.events.FillingAddressEvent
import ru.mibetec.model.analytics.events.RecentAddressSuggestedEvent
import ru.mibetec.model.analytics.events.SuggestedAddress
import ru.mibetec.model.analytics.events.SuggestedAddressEvent
import ru.mibetec.model.analytics.events.SuggestedClientAddress
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class AddressFillingAnalytics(
    private val position: Int,
    private val orderId: Long?,
    private val formType: OrderFormType,
    private val useContext: AddressSuggestionEvents.UseContext,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
) : AddressAnalytics {

    override fun onAddressInputChanged(
        address: String,
        isFinalAddress: Boolean,
        pointNumber: Int,
        addressListNumber: Int,
    ) {
        // The flag is read on each call rather than cached in the constructor, so every event is
        // gated by the provider's current answer.
        if (!firebaseConfigProvider.isFillingAddressAnalyticsEnabled) {
            return
        }

        // Arguments are positional, so their order must match the event's constructor: length,
        // position, order id, label, context name, point number, list number, then the
        // final-address flag.
        Analytics.track(
            SuggestedAddressEvent(
                address.length,
                position,
                orderId,
                formType.label,
                useContext.alternativeAnalyticsName,
                pointNumber,
                addressListNumber,
                isFinalAddress
            )
        )
    }

    override fun onAddressSuggestionShown(address: String, pointNumber: Int, addressListNumber: Int) {
        if (!firebaseConfigProvider.isFillingAddressAnalyticsEnabled) {
            return
        }

        // Carries the same fields as the input-changed event except the final-address flag.
        Analytics.track(
            RecentAddressSuggestedEvent(
                address.length,
                position,
                orderId,
                formType.label,
                useContext.alternativeAnalyticsName,
                pointNumber,
                addressListNumber
            )
        )
    }

    override fun onAddressRequested(requestAddress: String, pointNumber: Int) {
        if (!firebaseConfigProvider.isFillingAddressAnalyticsEnabled) {
            return
        }

        // Named arguments map the fields here: the constructor position fills pointNumber, orderId
        // fills pointId, and the caller's pointNumber argument is sent as hintCount.
        Analytics.track(
            FillingAddressEvent(
                pointNumber = position,
                pointId = orderId,
                addressLength = requestAddress.length,
                formType = formType.label,
                useContext = useContext.alternativeAnalyticsName,
                hintCount = pointNumber
            )
        )
    }

    override fun onAddressSuggestionSelected(address: String) {
        if (!firebaseConfigProvider.isFillingAddressAnalyticsEnabled) {
            return
        }

        // Sends only the five shared context fields, with no point or list numbers.
        Analytics.track(
            FillingAddress(
                position,
                orderId,
                address.length,
                formType.label,
                useContext.alternativeAnalyticsName
            )
        )
    }

    override fun onAddressSuggestionTapped(
        address: String,
        pointNumber: Int,
        addressListNumber: Int
    ) {
        if (!firebaseConfigProvider.isFillingAddressAnalyticsEnabled) {
            return
        }

        // Sends the length of the tapped address with its point and list numbers.
        Analytics.track(
            SuggestedClientAddress(
                address.length,
                position,
                orderId,
                formType.label,
                useContext.alternativeAnalyticsName,
                pointNumber,
                addressListNumber
            )
        )
    }

    override fun onAddressCleared(address: String) {
        if (!firebaseConfigProvider.isFillingAddressAnalyticsEnabled) {
            return
        }

        // Sends the length of the address passed in together with the five shared context fields.
        Analytics.track(
            SuggestedAddress(address.length, position, orderId, formType.label, useContext.alternativeAnalyticsName)
        )
    }
}

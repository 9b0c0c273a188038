/*
 * Builds an AddressSelectionPresenter for a given fragment. Most of the presenter's initial field
 * values are copied from the fragment's parameters, and the providers are passed straight through.
 * Three inputs are read once, at creation: the recent addresses from
 * composeOrderInfoProvider.getOrderInfo(), the login state from authProvider.isLoggedIn(), and an
 * AddressFillingAnalytics built from the same parameters. Because isLoggedIn() is called here, a
 * later login or logout is not reflected in this presenter's isUserAuthorized.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import location.AddressSuggestionSource
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.address_book.AddressBook
import ru.mibetec.model.address_suggestion.AddressSuggestionProvider
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import strings.StringProvider

class AddressSelectionPresenterFactory {

    fun createPresenter(
        fragment: AddressSelectionFragment,
        appConfigProvider: AppConfigRepository,
        strings: StringProvider,
        addressBookProvider: AddressBook,
        locationProvider: LocationProvider,
        geocoderProvider: GeocoderProviderContract,
        addressSuggestionsProvider: AddressSuggestionProvider,
        locationPermissionProvider: AddressSuggestionSource,
        regionsProvider: RegionRepository,
        authProvider: AuthProviderContract,
        composeOrderInfoProvider: ComposeOrderInfoProvider,
        firebaseConfigProvider: FirebaseConfigProviderContract,
    ): AddressSelectionPresenter {
        // This single parameters object supplies both the presenter's fields and the analytics
        // context, so both use the same addressIndex and form data.
        val parameters = fragment.parameters

        // The analytics instance is made per presenter. Its position comes from addressIndex, the
        // value the presenter also receives. Its orderId comes from addressId, and it is gated by
        // firebaseConfigProvider.
        return AddressSelectionPresenter(
            appConfigProvider = appConfigProvider,
            initialAddress = parameters.initialAddress,
            initialLocation = parameters.initialAddressLocation,
            initialEntranceNumber = parameters.initialEntranceNumber,
            initialFloorNumber = parameters.initialFloorNumber,
            initialApartmentNumberAvailable = parameters.initialApartmentNumberAvailable,
            initialApartmentNumber = parameters.initialApartmentNumber,
            initialInvisibleMileNavigationInstructions = parameters.initialInvisibleMileNavigationInstructions,
            focusNavigationInstructionsOnOpen = parameters.focusNavigationInstructionsOnOpen,
            addressIndex = parameters.addressIndex,
            mode = parameters.mode,
            strings = strings,
            recentAddresses = composeOrderInfoProvider.getOrderInfo().recentAddresses,
            addressBookProvider = addressBookProvider,
            locationProvider = locationProvider,
            geocoderProvider = geocoderProvider,
            addressSuggestionsProvider = addressSuggestionsProvider,
            locationPermissionProvider = locationPermissionProvider,
            regionsProvider = regionsProvider,
            isUserAuthorized = authProvider.isLoggedIn(),
            addressAnalytics = AddressFillingAnalytics(
                position = parameters.addressIndex,
                orderId = parameters.addressId,
                formType = parameters.formType,
                useContext = parameters.useContext,
                firebaseConfigProvider = firebaseConfigProvider,
            ),
            formFillingId = parameters.formFillingId,
        )
    }
}

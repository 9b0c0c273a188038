/*
 * Keeps the editable state of one address slot and answers the fragment's callbacks. The fields
 * start from the constructor's initial values, change through the field listeners or a picked
 * recent or saved address, and are read together by returnSuccess, the only path that reports a
 * chosen address. Typing runs a debounced suggestion search whose subscription is replaced on
 * every change, while picking a final suggestion or confirming typed text goes through
 * locateAndReturn, which resolves coordinates before returning.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import address.suggestion.AddressSuggestion
import app.client.ClientAddress
import app.res.StringIds
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.ClientAddressListItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.ClientAddressViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.RecentAddressViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion.AddressSuggestionViewItem
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import location.AddressSuggestionSource
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.address_book.AddressBook
import ru.mibetec.model.address_suggestion.AddressSuggestionProvider
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.brivavan.AddressSelectionType
import ru.mibetec.model.brivavan.local.AddressSelectionMode
import ru.mibetec.model.brivavan_info.local.RecentAddress
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.region.RegionRepository
import rx.Schedulers
import strings.StringProvider
import java.util.concurrent.TimeUnit

/**
 * Address selection: typed text is searched for suggestions; with an empty field the recent
 * addresses and the address book are listed. A chosen row (or the typed text, on confirm) is
 * located and handed back through returnSuccess with the entrance, floor and apartment fields.
 */
class AddressSelectionPresenter(
    private val appConfigProvider: AppConfigRepository,
    initialAddress: String?,
    initialLocation: GeoLocation?,
    initialEntranceNumber: String?,
    initialFloorNumber: String?,
    initialApartmentNumberAvailable: Boolean?,
    initialApartmentNumber: String?,
    initialInvisibleMileNavigationInstructions: String?,
    private val focusNavigationInstructionsOnOpen: Boolean,
    private val addressIndex: Int,
    private val mode: AddressSelectionMode,
    private val strings: StringProvider,
    private val recentAddresses: List<RecentAddress>,
    private val addressBookProvider: AddressBook,
    private val locationProvider: LocationProvider,
    private val geocoderProvider: GeocoderProviderContract,
    private val addressSuggestionsProvider: AddressSuggestionProvider,
    private val locationPermissionProvider: AddressSuggestionSource,
    private val regionsProvider: RegionRepository,
    private val isUserAuthorized: Boolean,
    private val addressAnalytics: AddressAnalytics,
    private val formFillingId: String,
) : BaseMoxyPresenter<AddressSelectionView>() {

    /**
     * A null initial address becomes an empty string, so the blank checks below treat it as no
     * input.
     */
    private var addressText: String = initialAddress.orEmpty()
    /**
     * Valid only for the current text; onAddressTextChanged clears it, after which confirming
     * geocodes the text again.
     */
    private var location: GeoLocation? = initialLocation
    private var entrance: String? = initialEntranceNumber
    private var floor: String? = initialFloorNumber
    /**
     * Null hides the checkbox in onFirstViewAttach and is handed back as null; true or false shows
     * the checkbox in that state.
     */
    private var apartmentNumberAvailable: Boolean? = initialApartmentNumberAvailable
    private var apartment: String? = initialApartmentNumber
    private var instructions: String? = initialInvisibleMileNavigationInstructions
    /**
     * Empty until the address book query succeeds, and always empty for users who are not
     * authorized.
     */
    private var clientAddresses: List<ClientAddress> = emptyList()
    private var search: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setAddressHint(strings.getString(StringIds.addressHint))
        viewState.setEntranceTitle(strings.getString(StringIds.order_detail_address_entrance))
        viewState.setFloorTitle(strings.getString(StringIds.order_detail_address_floor))
        viewState.setApartmentTitle(strings.getString(StringIds.order_detail_address_apartment))
        viewState.setAddressText(addressText)
        viewState.setEntrance(entrance.orEmpty())
        viewState.setFloor(floor.orEmpty())
        viewState.setApartment(apartment.orEmpty())
        viewState.setInvisibleMileInstructions(instructions.orEmpty())
        viewState.setApartmentNumberAvailableVisibility(apartmentNumberAvailable != null)
        viewState.setApartmentNumberAvailable(apartmentNumberAvailable ?: false)
        updateConfirmButton()
        // Only authorized users query the address book; a failed query is ignored, leaving the
        // list with recent addresses only.
        if (isUserAuthorized) {
            addressBookProvider.queryAddresses()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe({ addresses ->
                    clientAddresses = addresses
                    // If the user has typed in the meantime, the saved addresses do not replace
                    // the suggestions; they appear the next time the field is emptied.
                    if (addressText.isBlank()) showStoredAddresses()
                }, {})
                .addDestroyDisposable()
        }
        // clientAddresses may still be empty here; the query callback above shows the list again
        // once saved addresses arrive.
        if (addressText.isBlank()) showStoredAddresses()
        if (!focusNavigationInstructionsOnOpen) viewState.showKeyboardDelayed()
    }

    fun onAddressTextChanged(text: String) {
        // Repeated text is ignored; for example, picking a non-final suggestion whose text already
        // fills the field starts no new search.
        if (text == addressText) return
        addressText = text
        location = null
        viewState.clearAddressRelatedError()
        viewState.clearGeneralError()
        updateConfirmButton()
        // Cancels the earlier search, whether waiting or running: typing "Len" then "Leni" within
        // 300 ms disposes the first timer, so only "Leni" is queried and stale results never
        // arrive.
        search?.dispose()
        // A blank field reports the blank text as cleared, lists the stored addresses and runs no
        // search.
        if (text.isBlank()) {
            addressAnalytics.onAddressCleared(text)
            showStoredAddresses()
            return
        }
        addressAnalytics.onAddressRequested(text, addressIndex)
        // The query starts only after the timer fires on the io scheduler; results and errors are
        // handled on Schedulers.mainThread().
        search = Single.timer(SEARCH_DELAY_MS, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMap { addressSuggestionsProvider.querySuggestions(text, formFillingId) }
            .observeOn(Schedulers.mainThread())
            .subscribe({ result ->
                val items = result.suggestions.map {
                    AddressSuggestionViewItem(it.formattedAddress, it.streetLevelAddress, it.cityLevelAddress, text, it)
                }
                viewState.showSearchResults(items)
                // The item count is passed as the addressListNumber argument.
                addressAnalytics.onAddressSuggestionShown(text, addressIndex, items.size)
                // Saved after the results are shown; onSuggestionClicked passes this source along
                // with a picked suggestion.
                suggestionsSource = result.source
            }, { viewState.showGeneralTextError(it.message.orEmpty()) })
            .also { it.addDestroyDisposable() }
    }

    /**
     * Source of the latest successful search; clearing the field does not reset it.
     */
    private var suggestionsSource: AddressSuggestionsSource? = null

    fun onSuggestionClicked(item: AddressSuggestionViewItem) {
        val suggestion: AddressSuggestion = item.addressSuggestion
        addressAnalytics.onAddressSuggestionSelected(suggestion.formattedAddress)
        if (!suggestion.isFinalAddress) {
            // A street without a house: the text is put into the field so that the user completes it.
            viewState.setAddressText(suggestion.formattedAddress)
            // Needed because the fragment writes the text silently and reports no change; this
            // call clears the location and searches for the new text.
            onAddressTextChanged(suggestion.formattedAddress)
            return
        }
        // Coordinates come from the suggestion when it has them, otherwise from geocoding its
        // placeId, otherwise from geocoding its formatted text; only geocoder results pass through
        // the map to GeoLocation.
        val locate = suggestion.addressLocation?.let { Single.just(it) }
            ?: (suggestion.placeId?.let { geocoderProvider.geocodeByPlaceId(it, language()) }
                ?: geocoderProvider.geocode(suggestion.formattedAddress, language()))
                .map { GeoLocation(it.latitude, it.longitude) }
        locateAndReturn(suggestion.formattedAddress, locate, AddressSelectionType.GEO_SUGGESTION, suggestionsSource)
    }

    /**
     * Copies the stored entrance, floor, apartment and instructions over the current ones, nulls
     * included, but keeps apartmentNumberAvailable. The stored location is returned without
     * geocoding, and a null location makes found != null false in returnSuccess.
     */
    fun onRecentAddressClicked(item: RecentAddressViewItem) {
        val recent = item.recentAddress
        entrance = recent.entranceNumber
        floor = recent.floorNumber
        apartment = recent.apartmentNumber
        instructions = recent.invisibleMileNavigationInstructions
        returnSuccess(recent.address, recent.location, AddressSelectionType.RECENT_ADDRESS, null, recent.contactPerson, recent.phone, recent.note)
    }

    fun onClientAddressClicked(item: ClientAddressViewItem) {
        val address = item.clientAddress
        // The row position goes to analytics, and the saved address title is returned as the
        // contact name.
        addressAnalytics.onAddressSuggestionTapped(address.address, addressIndex, item.position)
        entrance = address.entranceNumber
        floor = address.floorNumber
        apartment = address.apartmentNumber
        instructions = address.invisibleMileNavigationInstructions
        returnSuccess(address.address, address.location, AddressSelectionType.ADDRESS_BOOK, null, address.title, address.phone, address.note)
    }

    /**
     * Cleared fields arrive as empty strings, so a field the user emptied is returned as "" rather
     * than null.
     */
    fun onEntranceChanged(text: String) { entrance = text }

    fun onFloorChanged(text: String) { floor = text }

    fun onApartmentChanged(text: String) { apartment = text }

    fun onApartmentNumberAvailableChanged(available: Boolean) { apartmentNumberAvailable = available }

    fun onInvisibleMileInstructionsChanged(text: String) { instructions = text }

    /** Confirms the typed text: kept location when unchanged, else the text is geocoded. */
    fun onConfirmClicked() {
        // Blank text returns silently; updateConfirmButton has already disabled the button in that
        // case.
        if (addressText.isBlank()) return
        // A kept location exists only while the text is unchanged since it was set, such as the
        // initial address with its initial location.
        val locate = location?.let { Single.just(it) }
            ?: geocoderProvider.geocode(addressText, language()).map { GeoLocation(it.latitude, it.longitude) }
        locateAndReturn(addressText, locate, AddressSelectionType.MANUAL_INPUT, null)
    }

    private fun locateAndReturn(address: String, locate: Single<GeoLocation>, type: AddressSelectionType, source: AddressSuggestionsSource?) {
        // Disabled during the lookup so a second tap cannot start another; only the failure branch
        // re-enables it, and success does not.
        viewState.setConfirmButtonState(false)
        // This subscription is not stored in search, so typing does not cancel a lookup already
        // under way.
        locate.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.mainThread())
            .subscribe({ found ->
                returnSuccess(address, found, type, source, null, null, null)
            }, {
                updateConfirmButton()
                viewState.showAddressRelatedError(it.message.orEmpty())
            })
            .addDestroyDisposable()
    }

    private fun returnSuccess(
        address: String, found: GeoLocation?, type: AddressSelectionType, source: AddressSuggestionsSource?,
        contactName: String?, phone: String?, note: String?,
    ) {
        viewState.hideKeyboard()
        // found != null fills the requestApartmentNumber slot and addressIndex fills the
        // quickSelectionButtonVisibility slot; the contact fields are null for suggestions and
        // typed text.
        viewState.returnSuccess(
            address, found, entrance, floor, apartmentNumberAvailable, apartment, instructions, addressIndex,
            type, found != null, source, contactName, phone, note,
        )
    }

    /**
     * Saved addresses come first as one ClientAddressListItem, followed by one row per recent
     * address; for example, 2 saved and 3 recent give 4 items. With neither, an empty list
     * replaces any earlier suggestions.
     */
    private fun showStoredAddresses() {
        val items = mutableListOf<AdapterItem>()
        if (clientAddresses.isNotEmpty()) {
            items.add(ClientAddressListItem(clientAddresses.mapIndexed { i, it -> ClientAddressViewItem(i, it.title, it) }))
        }
        recentAddresses.mapIndexedTo(items) { i, it ->
            RecentAddressViewItem(i, it.address, "", it.phone, it.contactPerson, it)
        }
        viewState.showSearchResults(items)
    }

    /**
     * Enabled exactly when the text has a non-space character, so "   " keeps the button disabled.
     */
    private fun updateConfirmButton() = viewState.setConfirmButtonState(addressText.isNotBlank())

    private fun language(): String = strings.locale.language

    private companion object {
        const val SEARCH_DELAY_MS = 300L
    }
}

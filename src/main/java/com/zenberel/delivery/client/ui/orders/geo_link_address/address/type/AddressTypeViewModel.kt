/*
 * Shows an address from a geo link, resolves it once on first attach, and hands it to the
 * coordinator as pickup or drop-off. The state starts with the raw text and the loader on; a
 * result replaces the address and turns the loader off. onTypeSelected sends the current state's
 * address, so a tap before the result arrives sends the raw text.
 */
package com.zenberel.delivery.client.ui.orders.geo_link_address.address.type

import app.res.StringIds
import com.github.terrakok.cicerone.Router
import com.talledor.base.mvvm.ViewModel
import com.zenberel.delivery.client.ui.orders.geo_link_address.GeoLinkAddressRouter
import ru.mibetec.model.geocoder.GeocoderProviderContract
import rx.Schedulers
import strings.StringProvider

class AddressTypeViewModel(
    private val router: Router,
    private val coordinator: GeoLinkAddressRouter,
    private val geocoder: GeocoderProviderContract,
    private val strings: StringProvider,
    private val address: String,
) : ViewModel<AddressTypeViewState, AddressTypeViewModel.AddressTypeListener>() {

    override fun createInitialState() = AddressTypeViewState(
        title = strings.getString(StringIds.geoLinkAddressTitle),
        address = address,
        showLoader = true,
        pickUpBtnText = strings.getString(StringIds.geoLinkPickUpButton),
        dropOffBtnText = strings.getString(StringIds.geoLinkDropOffButton),
    )

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The link gives either a place name or bare "latitude,longitude"; coordinates are turned
        // into an address, a name into the geocoder's form of it. On failure the link's text stays.
        val coordinates = address.split(",").map { it.trim().toDoubleOrNull() }
            .takeIf { null !in it }.orEmpty().filterNotNull()
        val language = strings.locale.language
        val geocode = if (coordinates.size == 2) {
            geocoder.reverseGeocode(coordinates[0], coordinates[1], language)
        } else {
            geocoder.geocode(address, language)
        }
        launchOnDetach {
            // subscribeOn moves the geocoder work to the background scheduler. A result without an
            // address keeps the link text but still turns the loader off.
            geocode
                .subscribeOn(Schedulers.background())
                .subscribe(
                    { publishState(state.copy(address = it.address ?: address, showLoader = false)) },
                    { publishState(state.copy(showLoader = false)) }
                )
        }
    }

    /** 0 is the pickup address, 1 the drop-off. */
    fun onTypeSelected(index: Int) {
        coordinator.setAddressFieldValue(index, state.address)
    }

    fun goBack() {
        router.exit()
    }

    sealed interface AddressTypeListener
}

package ru.mibetec.model.brivavan.local

import config.RequestConfig
import io.reactivex.Single
import logging.logDebug
import app.logging.logError
import org.joda.time.DateTimeZone
import requests.OrderRequestMapper
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.vehicle_form_type.local.VehicleTypeNew

class ComposeOrderForm(
    val settings: ComposeOrderSettings,
    val origin: ComposeOrderOrigin,
    private val composeOrderApi: ComposeOrderApi,
    private val attributionProvider: AttributionProvider,
    private val requestConfig: RequestConfig,
    private val timeZone: DateTimeZone,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val geocoder: AddressGeocoder,
    private val formState: ComposeOrderFormState
) {

    fun changePaymentType(addressId: Int, isCashPayment: Boolean) {
        // Both branches clear card payment, so this call always leaves card payment off; false
        // here means neither cash nor card.
        if (!isCashPayment) {
            formState.updateAddress(addressId) { oldData ->
                oldData.copy(isCardPayment = false, isCashPayment = false)
            }
        } else {
            formState.updateAddress(addressId) { oldData ->
                oldData.copy(isCardPayment = false, isCashPayment = true)
            }
        }
    }

    fun changeSameDayDeliveryInterval(
        addressId: Int,
        deliveryInterval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        // The user-changed flag is sticky: once true, a later programmatic change leaves it true.
        formState.updateAddress(addressId) { oldData ->
            oldData.copy(
                isIntervalChangedByUser = oldData.isIntervalChangedByUser || isChangedByUser,
                sameDayDeliveryInterval = deliveryInterval
            )
        }
    }

    fun changeSameDayNarrowDeliveryInterval(
        addressId: Int,
        deliveryInterval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        formState.updateAddress(addressId) { oldData ->
            oldData.copy(
                isIntervalChangedByUser = oldData.isIntervalChangedByUser || isChangedByUser,
                sameDayNarrowDeliveryInterval = deliveryInterval
            )
        }
    }

    fun changeSameDayMiddleDeliveryInterval(
        addressId: Int,
        deliveryInterval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        formState.updateAddress(addressId) { oldData ->
            oldData.copy(
                isIntervalChangedByUser = oldData.isIntervalChangedByUser || isChangedByUser,
                sameDayMiddleDeliveryInterval = deliveryInterval
            )
        }
    }

    fun changeSameDayWideDeliveryInterval(
        addressId: Int,
        deliveryInterval: SameDayDeliveryInterval?,
        isChangedByUser: Boolean
    ) {
        formState.updateAddress(addressId) { oldData ->
            oldData.copy(
                isIntervalChangedByUser = oldData.isIntervalChangedByUser || isChangedByUser,
                sameDayWideDeliveryInterval = deliveryInterval
            )
        }
    }

    fun changeVehicleType(vehicleType: VehicleTypeNew) {
        // The returned form type is used only for the debug log.
        var formType: OrderFormType? = formState.changeVehicleType(vehicleType)
        logDebug { "cvt ${vehicleType.id} - $formType" }
    }

    fun markAddressAsChangedByUser(addressId: Int) {
        formState.updateAddress(addressId) { it.copy(isChangedByUser = true) }
    }

    /**
     * Sorts by id ascending into a new list; the input list is not reordered.
     */
    fun sortAddresses(addresses: List<ComposeAddressData>): List<ComposeAddressData> =
        addresses.sortedBy { it.id }

    /**
     * Restores a saved state asynchronously; a failure is only logged, so callers get no error
     * signal.
     */
    fun restoreTaggedState(tag: String) {
        formState.restoreTaggedState(tag)
            .subscribe({ }, { logError { "Failed to get saved from state" } })
    }

    private fun prepareLocationInformation(data: ComposeOrderData): Single<ComposeOrderData> {
        val locatedAddresses = data.addresses.map { addressData ->
            val address = addressData.address
            geocoder.geocode(address)
                .map { addressData.copy(location = GeoLocation(it.latitude, it.longitude)) }
                .doOnError { e -> logError(e) { "Failed to geocode address: $address" } }
                .onErrorReturnItem(addressData)
        }
        // Single.zip emits only once every geocode Single has succeeded, which is why each one
        // swaps its error for the unchanged address data.
        return Single.zip(locatedAddresses) { zippedArray ->
            val zippedAddresses = zippedArray.map { it as ComposeAddressData }
            // Keep the original address order by matching the results by id.
            data.copy(addresses = data.addresses.mapIndexed { _, addressData ->
                zippedAddresses.first { it.id == addressData.id }
            })
        }
    }

    /**
     * The edit or create endpoint is chosen by origin, while the request mapper is chosen by form
     * type; both branches share one pair of endpoints.
     */
    fun submit(data: ComposeOrderData): Single<ComposeOrderCalculation> {
        // Computed before the request so the response parser knows which calculation shape to
        // read.
        val isSameDayOrder = data.formType == OrderFormType.SAME_DAY
        val submitRequest = advertisingInfoProvider.getAdvertisingInfo()
            .flatMap { advertisingInfo ->
                when (data.formType) {
                    OrderFormType.SAME_DAY -> {
                        val request = OrderRequestMapper.mapSameDayOrder(
                            settings,
                            data,
                            advertisingInfo,
                            requestConfig,
                            timeZone,
                            attributionProvider.attribution?.mediaSource,
                            attributionProvider.attribution?.campaign,
                            settings.clientInfo
                        )
                        if (origin == ComposeOrderOrigin.EDIT) composeOrderApi.editOder(request)
                        else composeOrderApi.createOrder(request)
                    }

                    else -> {
                        val request = OrderRequestMapper.mapOrder(
                            settings,
                            data,
                            advertisingInfo,
                            requestConfig,
                            timeZone,
                            attributionProvider.attribution?.mediaSource,
                            attributionProvider.attribution?.campaign,
                            settings.clientInfo
                        )
                        if (origin == ComposeOrderOrigin.EDIT) composeOrderApi.editOder(request)
                        else composeOrderApi.createOrder(request)
                    }
                }
            }
            .map { ComposeOrderCalculation.fromResponse(it, isSameDayOrder) }
        return submitRequest
    }
}

/*
 * Builds the address block's parts for the order form: a rounded tag span decoration tied to a
 * fragment's context, and a presenter that receives the form, the fragment's block and many
 * location, date, config, currency and order services. The factory holds no state, and each call
 * builds new objects.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ComposeOrderFormLocator
import currency.input.CurrencyFormatProvider
import location.AddressSuggestionSource
import app.res.ColorIds
import strings.StringProvider
import ru.mibetec.base.formatter.date.DateFormatterContract
import ru.mibetec.base.model.country.CountryProviderContract
import ru.mibetec.base.utils.AppUtils
import ru.mibetec.base.utils.RoundedBackgroundSpanFactory
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider
import ru.mibetec.model.geocoder.GeocoderProviderContract
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.order.OrderService
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import app.template.ApiTemplateFormatter
import time.Clock
import timezone.TimeZoneProvider

class ComposeOrderAddressFactory : ComposeOrderFormLocator() {

    /**
     * requireContext() throws if the fragment is not attached, so this must be called only while
     * it is. The span uses the tag background and text colors and fixed integer sizes.
     */
    fun createDecoration(fragment: ComposeOrderAddressFragment): AppUtils {
        return RoundedBackgroundSpanFactory(
            fragment.requireContext(),
            ColorIds.tagBackground,
            ColorIds.tagText,
            6,
            6,
            2,
            6,
            2
        )
    }

    /**
     * Some inputs are renamed on the way to the presenter: stringTransformer becomes
     * etaStringTransformer and apiTemplateFormatterContract becomes apiTemplateFormatter. Its type
     * matches what createDecoration returns.
     */
    fun createPresenter(
        fragment: ComposeOrderAddressFragment,
        form: ComposeOrderForm,
        locationPermissionProvider: AddressSuggestionSource,
        locationProvider: LocationProvider,
        geocoderProvider: GeocoderProviderContract,
        deliveryIntervalProvider: DeliveryIntervalProvider,
        dateFormatter: DateFormatterContract,
        timeZoneProvider: TimeZoneProvider,
        clock: Clock,
        strings: StringProvider,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        countryProvider: CountryProviderContract,
        stringTransformer: AppUtils,
        apiTemplateFormatterContract: ApiTemplateFormatter,
        currencyFormatProvider: CurrencyFormatProvider,
        regionsProvider: RegionRepository,
        ordersProvider: OrderService,
        composeOrderInfoProvider: ComposeOrderInfoProvider
    ): ComposeOrderAddressPresenter {
        // Named arguments let the parameters come in a different order from this call. The cast
        // throws ClassCastException when the fragment's block is not a ComposeOrderBlock.Address.
        return ComposeOrderAddressPresenter(
            form = form,
            block = fragment.block as ComposeOrderBlock.Address,
            locationPermissionProvider = locationPermissionProvider,
            locationProvider = locationProvider,
            geocoderProvider = geocoderProvider,
            deliveryIntervalProvider = deliveryIntervalProvider,
            dateFormatter = dateFormatter,
            timeZoneProvider = timeZoneProvider,
            clock = clock,
            strings = strings,
            etaStringTransformer = stringTransformer,
            firebaseConfigProvider = firebaseConfigProvider,
            countryProvider = countryProvider,
            apiTemplateFormatter = apiTemplateFormatterContract,
            currencyFormatProvider = currencyFormatProvider,
            composeOrderInfoProvider = composeOrderInfoProvider,
            regionsProvider = regionsProvider,
            orderProvider = ordersProvider
        )
    }

}

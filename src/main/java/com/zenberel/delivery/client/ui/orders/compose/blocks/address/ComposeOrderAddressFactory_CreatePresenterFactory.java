/*
 * Builds a ComposeOrderAddressPresenter by handing eighteen dependencies to
 * ComposeOrderAddressFactory.createPresenter. Each dependency is held as a raw Provider from
 * construction; get() resolves all of them on every call, casts each to its expected type and
 * passes them to the static proxyCreatePresenter, which forwards them unchanged and throws if the
 * factory returns null. One input is an AppUtils, the type
 * ComposeOrderAddressFactory_CreateDecorationFactory produces from the address fragment. create()
 * only wraps the constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.template.ApiTemplateFormatter;

import currency.input.CurrencyFormatProvider;

import javax.inject.Provider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.model.country.CountryProviderContract;
import ru.mibetec.base.utils.AppUtils;
import ru.mibetec.model.brivavan.local.ComposeOrderForm;
import ru.mibetec.model.brivavan_info.ComposeOrderInfoProvider;
import ru.mibetec.model.geocoder.GeocoderProviderContract;
import ru.mibetec.model.location.LocationProvider;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import location.AddressSuggestionSource;

import time.Clock;

import timezone.TimeZoneProvider;

import strings.StringProvider;

public final class ComposeOrderAddressFactory_CreatePresenterFactory
        implements Factory<ComposeOrderAddressPresenter> {
    /**
     * Object whose createPresenter does the real construction; the same instance is reused for
     * every presenter this factory builds.
     */
    private final ComposeOrderAddressFactory factory;

    /**
     * Raw Providers, one per presenter argument; their element types are checked only by the casts
     * in get().
     */
    private final Provider fragmentProvider;

    /**
     * Yields a ComposeOrderForm, the same type ComposeOrderBlockFormFactory locates for a
     * fragment.
     */
    private final Provider formProvider;

    /**
     * Suggestion source, location provider and geocoder are three separate bindings, each resolved
     * independently on every get().
     */
    private final Provider addressSuggestionSourceProvider;

    private final Provider locationProviderProvider;

    private final Provider geocoderProviderProvider;

    /**
     * Delivery interval, date formatter, time zone provider and clock are separate Providers, and
     * get() calls each one on its own.
     */
    private final Provider deliveryIntervalProviderProvider;

    private final Provider dateFormatterProvider;

    private final Provider timeZoneProviderProvider;

    private final Provider clockProvider;

    /**
     * Called stringsProvider here and strings in proxyCreatePresenter; both refer to the
     * StringProvider dependency.
     */
    private final Provider stringsProvider;

    /**
     * ComposeOrderRootModule_ProvidePresenterFactory also requests FirebaseConfigProviderContract
     * and ApiTemplateFormatter, but each factory resolves its own Provider.
     */
    private final Provider firebaseConfigProviderProvider;

    private final Provider countryProviderProvider;

    /**
     * Supplies the AppUtils argument; ComposeOrderAddressFactory_CreateDecorationFactory is a
     * Factory of that type built from ComposeOrderAddressFragment.
     */
    private final Provider appUtilsProvider;

    private final Provider apiTemplateFormatterProvider;

    private final Provider currencyFormatProviderProvider;

    /**
     * Named regionsProviderProvider but cast to RegionRepository in get().
     */
    private final Provider regionsProviderProvider;

    private final Provider orderServiceProvider;

    /**
     * Last argument everywhere; the nineteen parameters line up position by position across the
     * constructor, create() and proxyCreatePresenter.
     */
    private final Provider composeOrderInfoProviderProvider;

    /**
     * Stores each Provider without calling it, so nothing is resolved until get().
     */
    public ComposeOrderAddressFactory_CreatePresenterFactory(
            ComposeOrderAddressFactory factory,
            Provider fragmentProvider,
            Provider formProvider,
            Provider addressSuggestionSourceProvider,
            Provider locationProviderProvider,
            Provider geocoderProviderProvider,
            Provider deliveryIntervalProviderProvider,
            Provider dateFormatterProvider,
            Provider timeZoneProviderProvider,
            Provider clockProvider,
            Provider stringsProvider,
            Provider firebaseConfigProviderProvider,
            Provider countryProviderProvider,
            Provider appUtilsProvider,
            Provider apiTemplateFormatterProvider,
            Provider currencyFormatProviderProvider,
            Provider regionsProviderProvider,
            Provider orderServiceProvider,
            Provider composeOrderInfoProviderProvider) {
        // Assignments only; a null Provider is accepted here and fails with NullPointerException
        // only when get() calls it.
        this.factory = factory;
        this.fragmentProvider = fragmentProvider;
        this.formProvider = formProvider;
        this.addressSuggestionSourceProvider = addressSuggestionSourceProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.geocoderProviderProvider = geocoderProviderProvider;
        this.deliveryIntervalProviderProvider = deliveryIntervalProviderProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.timeZoneProviderProvider = timeZoneProviderProvider;
        this.clockProvider = clockProvider;
        this.stringsProvider = stringsProvider;
        this.firebaseConfigProviderProvider = firebaseConfigProviderProvider;
        this.countryProviderProvider = countryProviderProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.apiTemplateFormatterProvider = apiTemplateFormatterProvider;
        this.currencyFormatProviderProvider = currencyFormatProviderProvider;
        this.regionsProviderProvider = regionsProviderProvider;
        this.orderServiceProvider = orderServiceProvider;
        this.composeOrderInfoProviderProvider = composeOrderInfoProviderProvider;
    }

    @Override
    public ComposeOrderAddressPresenter get() {
        // The cast list must keep the same order as the proxyCreatePresenter parameters, since
        // each cast matches the type at that position.
        return proxyCreatePresenter(
                factory,
                (ComposeOrderAddressFragment) fragmentProvider.get(),
                (ComposeOrderForm) formProvider.get(),
                (AddressSuggestionSource) addressSuggestionSourceProvider.get(),
                (LocationProvider) locationProviderProvider.get(),
                (GeocoderProviderContract) geocoderProviderProvider.get(),
                (DeliveryIntervalProvider) deliveryIntervalProviderProvider.get(),
                (DateFormatterContract) dateFormatterProvider.get(),
                (TimeZoneProvider) timeZoneProviderProvider.get(),
                (Clock) clockProvider.get(),
                (StringProvider) stringsProvider.get(),
                (FirebaseConfigProviderContract) firebaseConfigProviderProvider.get(),
                (CountryProviderContract) countryProviderProvider.get(),
                (AppUtils) appUtilsProvider.get(),
                (ApiTemplateFormatter) apiTemplateFormatterProvider.get(),
                (CurrencyFormatProvider) currencyFormatProviderProvider.get(),
                (RegionRepository) regionsProviderProvider.get(),
                (OrderService) orderServiceProvider.get(),
                (ComposeOrderInfoProvider) composeOrderInfoProviderProvider.get());
    }

    /**
     * Static wrapper over the constructor, taking the same nineteen arguments in the same order.
     */
    public static ComposeOrderAddressFactory_CreatePresenterFactory create(
            ComposeOrderAddressFactory factory,
            Provider fragmentProvider,
            Provider formProvider,
            Provider addressSuggestionSourceProvider,
            Provider locationProviderProvider,
            Provider geocoderProviderProvider,
            Provider deliveryIntervalProviderProvider,
            Provider dateFormatterProvider,
            Provider timeZoneProviderProvider,
            Provider clockProvider,
            Provider stringsProvider,
            Provider firebaseConfigProviderProvider,
            Provider countryProviderProvider,
            Provider appUtilsProvider,
            Provider apiTemplateFormatterProvider,
            Provider currencyFormatProviderProvider,
            Provider regionsProviderProvider,
            Provider orderServiceProvider,
            Provider composeOrderInfoProviderProvider) {
        return new ComposeOrderAddressFactory_CreatePresenterFactory(
                factory,
                fragmentProvider,
                formProvider,
                addressSuggestionSourceProvider,
                locationProviderProvider,
                geocoderProviderProvider,
                deliveryIntervalProviderProvider,
                dateFormatterProvider,
                timeZoneProviderProvider,
                clockProvider,
                stringsProvider,
                firebaseConfigProviderProvider,
                countryProviderProvider,
                appUtilsProvider,
                apiTemplateFormatterProvider,
                currencyFormatProviderProvider,
                regionsProviderProvider,
                orderServiceProvider,
                composeOrderInfoProviderProvider);
    }

    /**
     * Accepts resolved objects rather than Providers, so it can be called with concrete instances
     * without going through get().
     */
    public static ComposeOrderAddressPresenter proxyCreatePresenter(
            ComposeOrderAddressFactory instance,
            ComposeOrderAddressFragment fragment,
            ComposeOrderForm form,
            AddressSuggestionSource addressSuggestionSource,
            LocationProvider locationProvider,
            GeocoderProviderContract geocoderProvider,
            DeliveryIntervalProvider deliveryIntervalProvider,
            DateFormatterContract dateFormatter,
            TimeZoneProvider timeZoneProvider,
            Clock clock,
            StringProvider strings,
            FirebaseConfigProviderContract firebaseConfigProvider,
            CountryProviderContract countryProvider,
            AppUtils appUtils,
            ApiTemplateFormatter apiTemplateFormatter,
            CurrencyFormatProvider currencyFormatProvider,
            RegionRepository regionsProvider,
            OrderService orderService,
            ComposeOrderInfoProvider composeOrderInfoProvider) {
        // Throws NullPointerException if createPresenter returns null, so a null presenter never
        // leaves this factory.
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(
                        fragment,
                        form,
                        addressSuggestionSource,
                        locationProvider,
                        geocoderProvider,
                        deliveryIntervalProvider,
                        dateFormatter,
                        timeZoneProvider,
                        clock,
                        strings,
                        firebaseConfigProvider,
                        countryProvider,
                        appUtils,
                        apiTemplateFormatter,
                        currencyFormatProvider,
                        regionsProvider,
                        orderService,
                        composeOrderInfoProvider));
    }
}

/*
 * Builds a DetailOrderV2Presenter by passing the fragment and twelve collaborators to the module's
 * createPresenter. The constructor and the static create method only store the module and thirteen
 * providers; nothing is resolved until get() runs. get() pulls one value from each provider, casts
 * it to the type provideInstance expects, and provideInstance forwards them all to the module.
 * Each get() call resolves the providers and calls the module again.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import currency.input.CurrencyFormatProvider;

import app.template.ApiTemplateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import clipboard.ClipboardProvider;

import phone.PhoneFormatProvider;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.utils.AppUtils;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

import com.zenberel.delivery.client.model.document.DocumentProvider;

import strings.StringProvider;

public final class DetailOrderV2Presenter_Factory implements Factory<DetailOrderV2Presenter> {

    /**
     * The module object does the actual construction; this class only gathers its inputs and
     * passes them on.
     */
    private final DetailOrderV2PresenterFactory module;
    /**
     * The providers are raw types, so their values are typed only by the casts in get(). A
     * provider that yields another type fails there with ClassCastException.
     */
    private final Provider fragment;
    private final Provider stringProvider;
    private final Provider dateFormatter;
    private final Provider appConfigRepository;
    private final Provider clipboardProvider;
    private final Provider phoneFormatProvider;
    private final Provider vehicleTypeRepository;
    private final Provider currencyFormatProvider;
    private final Provider documentProvider;
    private final Provider regionRepository;
    private final Provider orderService;
    private final Provider appUtils;
    private final Provider apiTemplateFormatter;

    public DetailOrderV2Presenter_Factory(
            DetailOrderV2PresenterFactory module,
            Provider fragment,
            Provider stringProvider,
            Provider dateFormatter,
            Provider appConfigRepository,
            Provider clipboardProvider,
            Provider phoneFormatProvider,
            Provider vehicleTypeRepository,
            Provider currencyFormatProvider,
            Provider documentProvider,
            Provider regionRepository,
            Provider orderService,
            Provider appUtils,
            Provider apiTemplateFormatter
    ) {
        this.module = module;
        this.fragment = fragment;
        this.stringProvider = stringProvider;
        this.dateFormatter = dateFormatter;
        this.appConfigRepository = appConfigRepository;
        this.clipboardProvider = clipboardProvider;
        this.phoneFormatProvider = phoneFormatProvider;
        this.vehicleTypeRepository = vehicleTypeRepository;
        this.currencyFormatProvider = currencyFormatProvider;
        this.documentProvider = documentProvider;
        this.regionRepository = regionRepository;
        this.orderService = orderService;
        this.appUtils = appUtils;
        this.apiTemplateFormatter = apiTemplateFormatter;
    }

    /**
     * Static entry point equivalent to the constructor. Arguments must keep the constructor's
     * order: every argument after the module has the same raw Provider type, so a swapped pair
     * compiles and only fails later, at the casts in get().
     */
    public static DetailOrderV2Presenter_Factory create(
            DetailOrderV2PresenterFactory module,
            Provider fragment,
            Provider stringProvider,
            Provider dateFormatter,
            Provider appConfigRepository,
            Provider clipboardProvider,
            Provider phoneFormatProvider,
            Provider vehicleTypeRepository,
            Provider currencyFormatProvider,
            Provider documentProvider,
            Provider regionRepository,
            Provider orderService,
            Provider appUtils,
            Provider apiTemplateFormatter
    ) {
        return new DetailOrderV2Presenter_Factory(
                module,
                fragment,
                stringProvider,
                dateFormatter,
                appConfigRepository,
                clipboardProvider,
                phoneFormatProvider,
                vehicleTypeRepository,
                currencyFormatProvider,
                documentProvider,
                regionRepository,
                orderService,
                appUtils,
                apiTemplateFormatter
        );
    }

    /**
     * Can be called directly with values that are already resolved, bypassing the providers
     * entirely. createPresenter receives the fragment and the twelve collaborators in exactly this
     * parameter order.
     */
    public static DetailOrderV2Presenter provideInstance(
            DetailOrderV2PresenterFactory module,
            DetailOrderV2Fragment fragment,
            StringProvider stringProvider,
            DateFormatterContract dateFormatter,
            AppConfigRepository appConfigRepository,
            ClipboardProvider clipboardProvider,
            PhoneFormatProvider phoneFormatProvider,
            VehicleTypeRepository vehicleTypeRepository,
            CurrencyFormatProvider currencyFormatProvider,
            DocumentProvider documentProvider,
            RegionRepository regionRepository,
            OrderService orderService,
            AppUtils appUtils,
            ApiTemplateFormatter apiTemplateFormatter
    ) {
        // If createPresenter returns null, checkNotNullFromProvides throws NullPointerException
        // rather than letting a null presenter reach the caller.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(
                fragment,
                stringProvider,
                dateFormatter,
                appConfigRepository,
                clipboardProvider,
                phoneFormatProvider,
                vehicleTypeRepository,
                currencyFormatProvider,
                documentProvider,
                regionRepository,
                orderService,
                appUtils,
                apiTemplateFormatter
        ));
    }

    @Override
    public DetailOrderV2Presenter get() {
        // Java evaluates arguments left to right, so the providers are queried in field order,
        // fragment first. If one provider throws, the providers after it are never called.
        return provideInstance(
                module,
                (DetailOrderV2Fragment) fragment.get(),
                (StringProvider) stringProvider.get(),
                (DateFormatterContract) dateFormatter.get(),
                (AppConfigRepository) appConfigRepository.get(),
                (ClipboardProvider) clipboardProvider.get(),
                (PhoneFormatProvider) phoneFormatProvider.get(),
                (VehicleTypeRepository) vehicleTypeRepository.get(),
                (CurrencyFormatProvider) currencyFormatProvider.get(),
                (DocumentProvider) documentProvider.get(),
                (RegionRepository) regionRepository.get(),
                (OrderService) orderService.get(),
                (AppUtils) appUtils.get(),
                (ApiTemplateFormatter) apiTemplateFormatter.get()
        );
    }
}

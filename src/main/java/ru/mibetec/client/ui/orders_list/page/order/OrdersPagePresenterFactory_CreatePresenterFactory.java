/*
 * Lets Dagger build OrdersPagePresenter from fifteen providers plus the module. The constructor
 * and create only store these references. get resolves all fifteen providers and casts each value
 * to the type at its position in providePresenter. providePresenter forwards them unchanged, and
 * in the same order, to the module's createPresenter. Nothing is cached, so every get asks each
 * provider again and returns a new presenter. providePresenter can also be called with values
 * already in hand, which skips the providers entirely.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import currency.input.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.formatter.date.DateFormatterContract;
import ru.mibetec.base.utils.AppUtils;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.order.OrderService;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.vehicle_form_type.VehicleFormTypeSource;

import app.template.ApiTemplateFormatter;

import phone.PhoneFormatProvider;

import maintenance.MaintenanceInteractor;

import holiday.HolidayPresenter;

import services.AvailableServicesProvider;

import strings.StringProvider;

import javax.inject.Provider;

/**
 * Dagger factory for the page presenter; every dependency is resolved from its provider on each
 * get(), so no instance is cached here.
 */
public final class OrdersPagePresenterFactory_CreatePresenterFactory implements Factory<OrdersPagePresenter> {
    /**
     * The module whose createPresenter builds the presenter; it is never resolved, only passed
     * along first.
     */
    private final OrdersPagePresenterFactory module;

    /**
     * Resolved to AppConfigRepository, the first dependency.
     */
    private final Provider appConfigProvider;

    /**
     * Resolved to FirebaseConfigProviderContract, the second dependency.
     */
    private final Provider firebaseConfigProvider;

    /**
     * Resolved to OrderService, the third dependency.
     */
    private final Provider orderProvider;

    /**
     * Resolved to StringProvider, the fourth dependency and fourth argument of createPresenter.
     */
    private final Provider filterProvider;

    /**
     * Resolved to OrdersPageFragment, the fifth dependency.
     */
    private final Provider fragmentProvider;

    /**
     * Resolved to DateFormatterContract, the sixth dependency.
     */
    private final Provider dateFormatterProvider;

    /**
     * Resolved to PhoneFormatProvider, the seventh dependency.
     */
    private final Provider currencyProvider;

    private final Provider analyticsProvider;

    private final Provider ordersRepositoryProvider;

    /**
     * Resolved to RegionRepository, the tenth dependency.
     */
    private final Provider regionProvider;

    private final Provider listenerProvider;

    /**
     * Resolved to ApiTemplateFormatter, the twelfth dependency.
     */
    private final Provider vehicleProvider;

    /**
     * Resolved to AppUtils, the thirteenth dependency.
     */
    private final Provider pageUtilsProvider;

    /**
     * Resolved to AvailableServicesProvider, the fourteenth dependency.
     */
    private final Provider dispatcherProvider;

    /**
     * Resolved to VehicleFormTypeSource, the fifteenth and last dependency.
     */
    private final Provider vehicleFormTypeProvider;

    /**
     * The sixteen providers must arrive in exactly this order, because get() casts each one to the
     * type expected at that position.
     */
    public OrdersPagePresenterFactory_CreatePresenterFactory(
            OrdersPagePresenterFactory module,
            Provider appConfigProvider,
            Provider firebaseConfigProvider,
            Provider orderProvider,
            Provider filterProvider,
            Provider fragmentProvider,
            Provider dateFormatterProvider,
            Provider currencyProvider,
            Provider analyticsProvider,
            Provider ordersRepositoryProvider,
            Provider regionProvider,
            Provider listenerProvider,
            Provider vehicleProvider,
            Provider pageUtilsProvider,
            Provider dispatcherProvider,
            Provider vehicleFormTypeProvider) {

        // Only references are copied and no provider is called, so a null or misordered provider
        // goes unnoticed until get runs.
        this.module = module;
        this.appConfigProvider = appConfigProvider;
        this.firebaseConfigProvider = firebaseConfigProvider;
        this.orderProvider = orderProvider;
        this.filterProvider = filterProvider;
        this.fragmentProvider = fragmentProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.currencyProvider = currencyProvider;
        this.analyticsProvider = analyticsProvider;
        this.ordersRepositoryProvider = ordersRepositoryProvider;
        this.regionProvider = regionProvider;
        this.listenerProvider = listenerProvider;
        this.vehicleProvider = vehicleProvider;
        this.pageUtilsProvider = pageUtilsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.vehicleFormTypeProvider = vehicleFormTypeProvider;
    }

    /**
     * Static entry point used by generated component code; it only forwards to the constructor and
     * resolves nothing yet.
     */
    public static OrdersPagePresenterFactory_CreatePresenterFactory create(
            OrdersPagePresenterFactory module,
            Provider appConfigProvider,
            Provider firebaseConfigProvider,
            Provider orderProvider,
            Provider filterProvider,
            Provider fragmentProvider,
            Provider dateFormatterProvider,
            Provider currencyProvider,
            Provider analyticsProvider,
            Provider ordersRepositoryProvider,
            Provider regionProvider,
            Provider listenerProvider,
            Provider vehicleProvider,
            Provider pageUtilsProvider,
            Provider dispatcherProvider,
            Provider vehicleFormTypeProvider) {
        // Suppose regionProvider and vehicleFormTypeProvider were passed in swapped places. This
        // still compiles, but get would cast the VehicleFormTypeSource value to RegionRepository
        // and throw ClassCastException, unless one object implements both types.
        return new OrdersPagePresenterFactory_CreatePresenterFactory(
                module, appConfigProvider, firebaseConfigProvider, orderProvider, filterProvider, fragmentProvider, dateFormatterProvider, currencyProvider, analyticsProvider, ordersRepositoryProvider, regionProvider, listenerProvider, vehicleProvider, pageUtilsProvider, dispatcherProvider, vehicleFormTypeProvider);
    }

    /**
     * Parameter names do not match their types, such as currencyProvider as PhoneFormatProvider
     * and regionRepository as VehicleFormTypeSource; only the positional order passed to
     * createPresenter matters.
     */
    public static OrdersPagePresenter providePresenter(
            OrdersPagePresenterFactory module,
            AppConfigRepository appConfig,
            FirebaseConfigProviderContract firebaseConfig,
            OrderService orderService,
            StringProvider filterProvider,
            OrdersPageFragment fragment,
            DateFormatterContract dateFormatter,
            PhoneFormatProvider currencyProvider,
            MaintenanceInteractor orderVehicleSource,
            CurrencyFormatProvider confirmationSource,
            RegionRepository orderStateFormatter,
            HolidayPresenter holidayPresenter,
            ApiTemplateFormatter apiModelMapper,
            AppUtils appUtils,
            AvailableServicesProvider vehicleFormTypeProvider,
            VehicleFormTypeSource regionRepository) {
        // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null,
        // so the graph never hands out a null presenter.
        return Preconditions.checkNotNullFromProvides(
                module.createPresenter(
                        appConfig,
                        firebaseConfig,
                        orderService,
                        filterProvider,
                        fragment,
                        dateFormatter,
                        currencyProvider,
                        orderVehicleSource,
                        confirmationSource,
                        orderStateFormatter,
                        holidayPresenter,
                        apiModelMapper,
                        appUtils,
                        vehicleFormTypeProvider,
                        regionRepository));
    }

    /**
     * A provider that throws stops get before providePresenter runs, after the providers to its
     * left have already been called, because Java evaluates arguments left to right. For example,
     * a failing regionProvider leaves the first nine already resolved and their results discarded.
     */
    @Override
    public OrdersPagePresenter get() {
        // Casts follow the declared parameter order of providePresenter, not the field names:
        // analyticsProvider yields the MaintenanceInteractor, ordersRepositoryProvider the
        // CurrencyFormatProvider, listenerProvider the HolidayPresenter. Reordering fields or
        // constructor arguments without keeping this mapping gives a ClassCastException at get().
        return providePresenter(
                module,
                (AppConfigRepository) appConfigProvider.get(),
                (FirebaseConfigProviderContract) firebaseConfigProvider.get(),
                (OrderService) orderProvider.get(),
                (StringProvider) filterProvider.get(),
                (OrdersPageFragment) fragmentProvider.get(),
                (DateFormatterContract) dateFormatterProvider.get(),
                (PhoneFormatProvider) currencyProvider.get(),
                (MaintenanceInteractor) analyticsProvider.get(),
                (CurrencyFormatProvider) ordersRepositoryProvider.get(),
                (RegionRepository) regionProvider.get(),
                (HolidayPresenter) listenerProvider.get(),
                (ApiTemplateFormatter) vehicleProvider.get(),
                (AppUtils) pageUtilsProvider.get(),
                (AvailableServicesProvider) dispatcherProvider.get(),
                (VehicleFormTypeSource) vehicleFormTypeProvider.get());
    }
}

/*
 * Builds an OrdersListPresenter for dependency injection by fetching a fragment, an
 * AppConfigRepository, a StringProvider and a HolidayPresenter from four Providers. It passes them
 * in that order to the module's createPresenter.
 */
package ru.mibetec.client.ui.orders_list.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import holiday.HolidayPresenter;

import javax.inject.Provider;

import ru.mibetec.model.appconfig.AppConfigRepository;

import strings.StringProvider;

public final class OrdersListPresenter_Factory implements Factory {
    private final OrdersListPresenterFactory module;
    private final Provider fragmentProvider;
    /**
     * Its result is cast to AppConfigRepository in get() and becomes createPresenter's second
     * argument.
     */
    private final Provider appConfigProvider;
    private final Provider serviceProvider;
    /**
     * Despite the name, get() casts this provider's result to HolidayPresenter and passes it as
     * the holidayPresenter argument.
     */
    private final Provider utilsProvider;

    public OrdersListPresenter_Factory(OrdersListPresenterFactory module, Provider fragmentProvider, Provider appConfigProvider, Provider serviceProvider, Provider utilsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.appConfigProvider = appConfigProvider;
        this.serviceProvider = serviceProvider;
        this.utilsProvider = utilsProvider;
    }
    /**
     * Static counterpart of the constructor; it keeps the same parameter order, which get()
     * depends on.
     */
    public static OrdersListPresenter_Factory create(OrdersListPresenterFactory module, Provider fragmentProvider, Provider appConfigProvider, Provider serviceProvider, Provider utilsProvider) {
        return new OrdersListPresenter_Factory(module, fragmentProvider, appConfigProvider, serviceProvider, utilsProvider);
    }
    public static OrdersListPresenter provideInstance(OrdersListPresenterFactory module, OrdersListFragment fragment, AppConfigRepository appConfig, StringProvider service, HolidayPresenter holidayPresenter) {
        // The presenter built by the module passes through Preconditions.checkNotNullFromProvides, and get() returns that
        // result.
        return Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, appConfig, service, holidayPresenter));
    }
    @Override
    public OrdersListPresenter get() {
        // Arguments reach createPresenter in the order fragment, app config, strings, holiday
        // presenter; a provider wired to the wrong slot fails its cast here.
        return provideInstance(module, (OrdersListFragment) fragmentProvider.get(), (AppConfigRepository) appConfigProvider.get(), (StringProvider) serviceProvider.get(), (HolidayPresenter) utilsProvider.get());
    }
}

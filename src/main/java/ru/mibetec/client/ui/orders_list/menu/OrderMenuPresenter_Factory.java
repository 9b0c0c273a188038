/*
 * Builds an OrderMenuPresenter for dependency injection by taking a StringProvider and an
 * OrderMenuFragment from two Providers and passing them to the module's providePresenter.
 */
package ru.mibetec.client.ui.orders_list.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import strings.StringProvider;

public final class OrderMenuPresenter_Factory implements Factory<OrderMenuPresenter> {
    private final OrderMenuPresenterFactory module;
    /**
     * Raw Provider: get() casts its result to StringProvider, so whatever is bound here must yield
     * one.
     */
    private final Provider serviceProvider;
    private final Provider fragmentProvider;

    public OrderMenuPresenter_Factory(OrderMenuPresenterFactory module, Provider serviceProvider, Provider fragmentProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.fragmentProvider = fragmentProvider;
    }
    /**
     * Static counterpart of the constructor; each call returns a new factory over the same module
     * and providers.
     */
    public static OrderMenuPresenter_Factory create(OrderMenuPresenterFactory module, Provider serviceProvider, Provider fragmentProvider) {
        return new OrderMenuPresenter_Factory(module, serviceProvider, fragmentProvider);
    }
    public static OrderMenuPresenter provideInstance(OrderMenuPresenterFactory module, StringProvider service, OrderMenuFragment fragment) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned, so get()
        // yields exactly what that call returns.
        return Preconditions.checkNotNullFromProvides(module.providePresenter(service, fragment));
    }
    @Override
    public OrderMenuPresenter get() {
        // Every call queries both providers and the module afresh, so any sharing of instances is
        // decided by them and not by this factory.
        return provideInstance(module, (StringProvider) serviceProvider.get(), (OrderMenuFragment) fragmentProvider.get());
    }
}

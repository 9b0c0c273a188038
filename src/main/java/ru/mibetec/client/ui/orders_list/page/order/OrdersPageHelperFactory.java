/*
 * A Dagger factory that builds an AppUtils for the orders page by passing the fragment from a
 * provider to the module's createDecoration.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.utils.AppUtils;

import javax.inject.Provider;

public final class OrdersPageHelperFactory implements Factory<AppUtils> {
    private final OrdersPagePresenterFactory module;

    /**
     * This is a raw Provider, so get() casts its result to OrdersPageFragment, and any other type
     * fails with ClassCastException.
     */
    private final Provider fragmentProvider;

    public OrdersPageHelperFactory(OrdersPagePresenterFactory module, Provider fragmentProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static AppUtils providePageUtils(OrdersPagePresenterFactory module, OrdersPageFragment fragment) {
        // checkNotNullFromProvides throws if createDecoration returns null, so callers never
        // receive null.
        return Preconditions.checkNotNullFromProvides(module.createDecoration(fragment));
    }

    public static OrdersPageHelperFactory create(
            OrdersPagePresenterFactory module, Provider fragmentProvider) {
        return new OrdersPageHelperFactory(module, fragmentProvider);
    }

    @Override
    public AppUtils get() {
        // Each call fetches the fragment again and calls createDecoration again, and nothing is
        // cached here.
        return providePageUtils(module, (OrdersPageFragment) fragmentProvider.get());
    }
}
